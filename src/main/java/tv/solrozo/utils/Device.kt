/*
 * Finds a stable device identifier and exposes build and CPU details. getUDID checks the in-memory
 * UDID first, then the value saved in private shared preferences, then ANDROID_ID, and last a
 * random UUID. Any newly found value is saved, so later launches reuse it. The check is repeated
 * inside synchronized(this), so only one thread performs the lookup and the write.
 */
package tv.solrozo.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import java.io.File
import java.util.UUID

object Device {
    val model = Build.MODEL

    val sdkVersionName: String
        get() = Build.VERSION.RELEASE


    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    /**
     * Computed once. Holds the whole first /proc/cpuinfo line that starts with "Hardware", label
     * included, or an empty string when there is no such line or the file can't be read.
     */
    val hardware by lazy {
        try {
            File("/proc/cpuinfo").readLines().filter {
                it.startsWith("Hardware")
            }.getOrNull(0) ?: ""
        } catch (_: Throwable) {
            ""
        }
    }

    fun getUDID(context: Context): String {
        if (UDID != null) {
            return UDID!!
        }
        synchronized(this) {
            if (UDID != null) {
                return UDID!!
            }
            UDID = restoreUDID(context)
            if (UDID != null) {
                return UDID!!
            }
            UDID = getAndroidId(context)
            if (UDID != null) {
                saveUDID(context, UDID!!)
                return UDID!!
            }
            if (UDID == null) {
                UDID = UUID.randomUUID().toString()
                saveUDID(context, UDID!!)
            }
        }

        return UDID!!

    }

    private fun restoreUDID(context: Context): String? {
        return context.getSharedPreferences(UDID_SP_NAME, Context.MODE_PRIVATE).getString(UDID_SP_KEY, null)
    }

    private fun saveUDID(context: Context, udid: String): Boolean {
        val sp = context.getSharedPreferences(UDID_SP_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(UDID_SP_KEY, udid)
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit()
    }


    private fun getAndroidId(context: Context?): String? {
        return Settings.System.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
