/*
 * Starts crash reporting and AppLog analytics only once the privacy dialog no longer needs to be
 * shown. It builds a single InitConfig, which both NpthInit and AppLog.init receive. In debug
 * builds, the config logs through logAppLog. The crash filter prints or logs each crash and
 * returns false; outside debug builds it returns true without logging.
 */
package tv.solrozo.mail.utils

import android.util.Log
import com.apm.insight.ICrashFilter
import com.apm.insight.Npth
import com.apm.insight.NpthInit
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import tv.solrozo.base.BaseApplication

object StatUtils {

    fun start(application: BaseApplication) {
        // While showPrivacyDialog is still true, this call does nothing. Only a call made after
        // the setting turns false initializes anything.
        if (!BaseApplication.instance.settings.showPrivacyDialog) {
            val initConfig = InitConfig("243506", application.channel)
            initConfig.setUriConfig(0)
            initConfig.setAbEnable(false)
            if (application.debug) {
                initConfig.setLogger(this::logAppLog)
            }
            initConfig.setAutoTrackEnabled(true)
            initConfig.setH5CollectEnable(false)
            initConfig.isAutoStart = true
            // The crash library gets the config first, and the filter is installed before AppLog
            // is initialized with that same config.
            NpthInit.init(application, initConfig)
            Npth.setCrashFilter(object : ICrashFilter {
                override fun onJavaCrashFilter(throwable: Throwable?, thread: Thread?): Boolean {
                    if (application.debug) {
                        throwable?.printStackTrace()
                        return false
                    }
                    return true
                }

                override fun onNativeCrashFilter(nativeStack: String?, threadName: String?): Boolean {
                    if (application.debug) {
                        Log.e("Crash", "$nativeStack,$threadName}")
                        return false
                    }
                    return true
                }
            })
            AppLog.setEncryptAndCompress(true)
            AppLog.init(application, initConfig)
        }
    }

    private fun logAppLog(
        message: String?, throwable: Throwable?
    ) {
        throwable?.printStackTrace()
        Log.d("AppLog------->: ", message.toString())
    }
}
