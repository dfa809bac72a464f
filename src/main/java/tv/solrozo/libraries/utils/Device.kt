/*
 * Reads device facts and identifiers and keeps them in the object's private fields. The IMEI and
 * MEID getters check the API level and READ_PHONE_STATE, then call the reflective readers under a
 * lock on the object. A null read is not cached, so a later call tries again. The OAID and udid
 * live in their own private SharedPreferences files and are loaded into memory. getUdid falls back
 * from the stored value to the Android ID and then to a random UUID, and saves whichever it picks.
 */
package tv.solrozo.libraries.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.edit
import java.io.File
import java.util.UUID

@SuppressLint("PrivateApi")
object Device {
  val sdkInt: Int
    get() = Build.VERSION.SDK_INT
  val osVersion: String
    get() = Build.VERSION.RELEASE
  /**
   * Computed on the first getHardware call and kept afterwards. The SoC model system property is
   * tried first through reflection. If it is missing or empty, the code uses the first
   * /proc/cpuinfo line containing "Hardware", label included. If there is no such line or any read
   * throws, the result is an empty string.
   */
  val hardwareLazy = lazy {
    try {
      (try {
        val c = Class.forName("android.os.SystemProperties")
        val m = c.getDeclaredMethod("get", String::class.java)
        m.isAccessible = true
        when (val socRom = m.invoke(c, "ro.soc.model")) {
          is String -> socRom
          else -> null
        }
      } catch (e: Throwable) {
        e.printStackTrace()
        null
      })?.takeIf {
        it.isNotEmpty()
      } ?: File("/proc/cpuinfo").readLines()
        .filter { it.contains("Hardware") }
        .getOrNull(0) ?: ""
    } catch (ignore: Throwable) {
      ""
    }
  }

  fun getHardware() = hardwareLazy.value

  @SuppressLint("MissingPermission", "HardwareIds")
  fun readImei(context: Context): String? {
    // From API 26 the public imei property is used. Below it, getImei(int) is called by reflection
    // for slot 0. A missing method, a non-String result or any thrown error all give null.
    return try {
      val c = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
          c?.imei
        }
        else -> {
          val m = c?.javaClass?.getMethod("getImei", Int::class.java)
          when (val imei = m?.invoke(c, 0)) {
            is String -> imei
            else -> null
          }
        }
      }
    } catch (ignore: Throwable) {
      null
    }
  }

  @SuppressLint("MissingPermission", "HardwareIds")
  fun readMeid(context: Context): String? {
    return try {
      val c = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
          c?.meid
        }
        else -> {
          val m = c?.javaClass?.getMethod("getDeviceId", Int::class.java)
          // Before API 26 this asks for getDeviceId with slot 0 as its
          // argument.
          when (val meid = m?.invoke(c, 0)) {
            is String -> meid
            else -> null
          }
        }
      }
    } catch (ignore: Throwable) {
      null
    }
  }

  fun readAndroidId(context: Context): String? {
    return Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID)
  }

  /**
   * udidOverride caches the IMEI and oaid caches the MEID. oaidOverride caches the stored OAID and
   * udid caches the result of getUdid. All four start null and are filled under a lock on this
   * object.
   */
  private var udidOverride: String? = null
  private var oaidOverride: String? = null
  private var oaid: String? = null
  private var udid: String? = null

  fun isWifiConnected(application: Application): Boolean {
    // With no ConnectivityManager, or no capabilities for the active network, the answer is false.
    with(application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager) {
      return this?.getNetworkCapabilities(this.activeNetwork)
        ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }
  }

  val model: String = Build.MODEL

  /**
   * 获取IMEI号需要“android.permission.READ_PHONE_STATE”权限
   */
  fun getImei(context: Context): String {
    // From API 29 this returns an empty string without reading anything. A cached value is
    // returned before the permission check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return ""
    udidOverride?.let { return it }
    if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      return ""
    }
    // The cache is checked again inside the lock so that two racing callers read the IMEI once. A
    // null read stays uncached and becomes an empty string.
    return synchronized(this) {
      udidOverride ?: readImei(context).also {
        udidOverride = it
      } ?: ""
    }
  }

  /**
   * 获取MEID号需要“android.permission.READ_PHONE_STATE”权限
   */
  fun getMeid(context: Context): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return ""
    oaid?.let { return it }
    if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      return ""
    }
    return synchronized(this) {
      // The MEID is cached in oaid, which getOaid does not read, so it stays apart from the stored
      // OAID.
      oaid ?: readMeid(context).also {
        oaid = it
      } ?: ""
    }
  }

  fun getOaid(context: Context): String {
    oaidOverride?.let { return it }
    return synchronized(this) {
      // Preferences are loaded only while the cache is null. Once a value is found, later saveOaid
      // calls are not seen in this process. While the key is absent, the file is read again on
      // each call.
      if (oaidOverride == null) {
        oaidOverride = context.getSharedPreferences("__OAID__", Context.MODE_PRIVATE)
          .getString("__OAID__", null)
      }

      oaidOverride ?: ""
    }
  }


  @Suppress("NewApi")
  fun saveOaid(context: Context, oaid: String) {
    // The androidx edit extension applies the change without waiting for the disk write, unlike
    // saveUdid, which commits.
    context.getSharedPreferences("__OAID__", Context.MODE_PRIVATE).edit {
      putString("__OAID__", oaid)
    }
  }


  fun getUdid(context: Context): String {
    // This is an unlocked fast path; the lock below repeats the null checks.
    if (udid != null) {
      return udid!!
    }
    synchronized(this) {
      udid ?: kotlin.run {
        udid = readStoredUdid(context)
        udid ?: kotlin.run {
          // Reached only when no udid was stored. The return below leaves getUdid from inside the
          // lock.
          udid = readAndroidId(context)
          // The Android ID is available: save it as the udid, then return.
          udid?.let {
            saveUdid(context, it)
            return it
          }
        }
      }

      // Reached only when both the stored value and the Android ID are null. A random UUID is then
      // used and saved, and later calls read it back from preferences.
      if (udid == null) {
        // Generate udid and save it.
        udid = UUID.randomUUID().toString()
        saveUdid(context, udid!!)
      }
    }
    return udid!!
  }

  fun readStoredUdid(context: Context): String? =
    context.getSharedPreferences("__UDID__", Context.MODE_PRIVATE).getString("__UDID__", null)

  /**
   * commit writes synchronously and returns whether the write succeeded.
   */
  @Suppress("NewApi")
  fun saveUdid(context: Context, udid: String): Boolean =
    context.getSharedPreferences("__UDID__", Context.MODE_PRIVATE).edit()
      .putString("__UDID__", udid)
      .commit()
}
