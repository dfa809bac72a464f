/*
 * Runs CreateManager.startCopy on a background coroutine and reports the outcome through the
 * callback. On success it sends an empty model; on any thrown error it shows the message as a
 * toast and passes the error on. It returns a function that cancels the copy.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result
import tv.solrozo.base.utils.ToastUtils

class CopyWorkWorker : AsyncModelWorker<CopyWorkParam, EmptyModel>() {
    override fun isRetryable(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override fun isForeground(): Boolean {
        return true
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun paramClass(): KClass<CopyWorkParam> {
        return CopyWorkParam::class
    }

    override fun executeModel(
        param: CopyWorkParam, callback: Callback<EmptyModel, Throwable>
    ): CancelWithError {
        // Each call gets its own scope, so cancelling one copy leaves the others running.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            try {
                CreateManager.startCopy(param.id,param.edit)
                callback(Result(EmptyModel()))
            } catch (e: Throwable) {
                // Uses a generic text when the exception carries no message.
                ToastUtils.showToast(
                    BaseApplication.instance, e.message ?: "出错了，请稍后再试"
                )
                callback(Result(e))
            }
        }
        // The returned lambda cancels only this call's scope and passes its argument as the cause
        // of the CancellationException.
        return { scope.cancel(CancellationException(null, it)) }
    }
}
