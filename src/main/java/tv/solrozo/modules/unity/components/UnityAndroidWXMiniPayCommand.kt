/*
 * Opens a WeChat mini program for payment and reports success as soon as the launch call returns.
 * executeModel starts a Main-dispatcher coroutine that calls WXApiManager.launchMiniProgram with
 * the param's user_name and path. That coroutine then invokes the callback with an EmptyModel
 * result. executeModel hands back a function that cancels the coroutine's scope.
 */
package tv.solrozo.modules.unity.components

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result
import tv.solrozo.components.social.MiniProgramPaymentParam
import tv.solrozo.components.social.WXApiManager
import kotlin.reflect.KClass

class UnityAndroidWXMiniPayCommand : AsyncModelWorker<MiniProgramPaymentParam, EmptyModel>() {

    override fun isRetryable(): Boolean{
        return false
    }
    override fun isCacheable(): Boolean {
        return false
    }
    override fun isForeground(): Boolean {
        return false
    }
    override fun isExclusive(): Boolean {
        return true
    }
    override fun paramClass(): KClass<MiniProgramPaymentParam> {
        return MiniProgramPaymentParam::class
    }

    override fun executeModel(
        param: MiniProgramPaymentParam,
        callback: (Result<EmptyModel, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        // The Main dispatcher keeps both the launch and the callback on the UI thread.
        val scope = CoroutineScope(Dispatchers.Main)

        scope.launch {
            WXApiManager.launchMiniProgram(
                param.user_name, param.path
            )
            // The callback fires right after the launch call and carries no payment outcome.
            callback(
                Result(EmptyModel())
            )
        }

        // Cancels the launched work, keeping the given throwable as the cause
        return { throwable -> scope.cancel(CancellationException(null, throwable)) }
    }
}
