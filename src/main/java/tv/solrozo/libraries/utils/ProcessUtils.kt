/*
 * Helpers for finding out which Android process is running and preparing state for that process.
 * getCurrentProcessName uses the public API on Android P and later and falls back to reflection on
 * older versions. isMainProcess and cleanWebViewDataLocks both rely on it. cleanWebViewDataLocks
 * builds candidate lock-file paths under the app data directory and sets a WebView data-directory
 * suffix for non-main processes. It then passes the first existing file to deleteFileIfNotLocked,
 * which probes the lock and uses createFileIfAbsent to recreate the file after deleting it.
 */
package tv.solrozo.libraries.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.annotation.RequiresApi
import java.io.File
import java.io.RandomAccessFile

object ProcessUtils {

    // 设置 Bundle 及其 BundlableSavedStateRegistry 中子 Bundle 的 ClassLoader
    @JvmStatic
    fun setBundleClassLoaders(context: Context?, bundle: Bundle?) {
        if (bundle == null) return
        context ?: return

        bundle.classLoader = context::class.java.classLoader

        // Only direct Bundle values of this entry get the loader; bundles nested deeper keep
        // whatever loader they already had.
        bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.also { b ->
            b.keySet()?.forEach { key ->
                (b.get(key) as? Bundle)?.apply { classLoader = context::class.java.classLoader }
            }
        }
    }

    // 创建文件，如果文件已经存在则不响应
    fun createFileIfAbsent(file: File, create: Boolean) {
        // The file is created only when the flag is true and the file is missing; callers pass a
        // delete() result, so a file is recreated only after it was actually deleted.
        try {
            if (create) {
                if (!file.exists()) {
                    file.createNewFile()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurrentProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getApplicationProcessName()
        } else {
            getProcessNameByReflection()
        }
    }

    fun getRunningProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val app = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Returns null when the service is unavailable, no entry has this pid, or the lookup
        // throws; findLast keeps the last matching entry.
        try {
            val appProcess =
                app?.runningAppProcesses?.findLast { appProcess -> appProcess.pid == pid } ?: return null
            return appProcess.processName
        } catch (ex: Throwable) {
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.P)
    fun getApplicationProcessName(): String = Application.getProcessName()

    @SuppressLint("PrivateApi")
    fun getProcessNameByReflection(): String =
        try {
            // Loads ActivityThread without initializing it and calls its static
            // currentProcessName; a non-String result or any failure gives an empty string.
            val clazzActivityThread = Class.forName(
                "android.app.ActivityThread", false, Application::class.java.classLoader
            )
            val m = clazzActivityThread.getDeclaredMethod("currentProcessName")
            m.isAccessible = true
            m.invoke(null) as? String
        } catch (t: Throwable) {
            null
        } ?: ""

    // 清除WebView的进程锁文件（只处理找到的第一个已存在的锁文件）
    fun cleanWebViewDataLocks(context: Context, cleanHmsData: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val files = HashSet<String>()
                val dirRoot = context.dataDir.absolutePath
                var suffix = getCurrentProcessName()
                // In the main process the name equals the package name, so both the default and
                // the package-suffixed lock paths are tried, and no suffix is set.
                if (context.packageName == suffix) {
                    suffix = "_$suffix"
                    val webViewData = "/app_webview"
                    files += "$dirRoot$webViewData/webview_data.lock"
                    files += "$dirRoot$webViewData$suffix/webview_data.lock"
                    if (cleanHmsData) {
                        val hmsData = "/app_hws_webview"
                        files += "$dirRoot$hmsData/webview_data.lock"
                        files += "$dirRoot${hmsData}$suffix/webview_data.lock"
                    }
                } else {
                    if (suffix.isNullOrEmpty()) {
                        suffix = context.packageName
                    }
                    // This must run before any WebView is created in this process, otherwise the
                    // platform throws and the catch below swallows it. Example: process
                    // "com.app:web" gives dataDir/app_webview_com.app:web/webview_data.lock.
                    WebView.setDataDirectorySuffix(suffix)
                    suffix = "_$suffix"
                    val webViewData = "/app_webview"
                    files += "$dirRoot$webViewData$suffix/webview_data.lock"
                    if (cleanHmsData) {
                        val hmsData = "/app_hws_webview"
                        files += "$dirRoot${hmsData}$suffix/webview_data.lock"
                    }
                }
                // HashSet order is unspecified, so when several lock files exist, which one gets
                // cleaned is not fixed.
                for (path in files) {
                    val file = File(path)
                    if (file.exists()) {
                        deleteFileIfNotLocked(file)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 判断当前进程是否为主进程
    fun isMainProcess(context: Context): Boolean {
        // Falls back to the package name when the manifest process name is null or empty.
        val mainProcessName: CharSequence =
            context.applicationInfo?.processName?.takeIf { it.isNotEmpty() }
                ?: context.packageName
        val processName: String = getCurrentProcessName()
        return mainProcessName == processName
    }

    // 如果文件已被其他进程锁上（或加锁失败），删除它并重新创建
    @TargetApi(Build.VERSION_CODES.P)
    fun deleteFileIfNotLocked(file: File) {
        try {
            // Opening in "rw" mode creates the file if it is missing; use() closes the channel,
            // which also drops any lock still held.
            RandomAccessFile(file, "rw").channel.use { channel ->
                val lock = channel.tryLock()
                if (lock != null) {
                    // Getting the lock means no other process holds it, so the file is kept and
                    // the lock is released at once.
                    lock.close()
                } else {
                    createFileIfAbsent(file, file.delete())
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // After an error, the file is recreated only if it existed and deleting it succeeded.
            createFileIfAbsent(file, file.exists() && file.delete())
        }
    }

}
