/*
 * Sends the exception described by a UnityReportExceptionData to the Bugly crash reporter, setting
 * the user id from the current account when one exists. When the data asks for termination, it
 * ends the process afterwards. The worker is not retried, cached or run in the foreground, and it
 * is marked exclusive.
 */
package tv.solrozo.modules.unity.components

import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.components.account.AccountManager

class UnityReportExceptionCommand : ModelWorker<UnityReportExceptionData, EmptyModel>() {
    override fun isRetryable(): Boolean = false
    override fun isCacheable(): Boolean = false
    override fun isForeground(): Boolean = false
    override fun isExclusive(): Boolean = true
    override fun getModelClass() = UnityReportExceptionData::class

    override fun runModel(param: UnityReportExceptionData): EmptyModel {
        // Reporting runs on a background coroutine, so runModel returns an empty model at once
        // without waiting for the post or the exit.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                AccountManager.instance.getAccount()?.let {
                    CrashReport.setUserId(it.id.toString())
                }
                CrashReport.postException(
                    Thread.currentThread(),
                    4,
                    param.name,
                    param.reason,
                    param.stackTrace,
                    null)
                if (param.terminate) {
                    // give the report time to be sent before the process ends
                    delay(3000)
                }
            } catch (e: Throwable) {
                // reporting failures are ignored
            } finally {
                // Because the exit sits in finally, it happens even when reporting throws; the
                // three-second wait before it happens only if the post itself succeeded.
                if (param.terminate) {
                    exitProcess(0)
                }
            }
        }
        return EmptyModel()
    }
}
