/*
 * Sends a WeChat payment request and reports success once the pay call returns. executeModel
 * launches a Main-dispatcher coroutine that calls WXApiManager.pay with the PaymentParam and an
 * empty handler. The coroutine then passes an EmptyModel result to the callback. The returned
 * function cancels that coroutine's scope.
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
import tv.solrozo.components.social.PaymentParam
import tv.solrozo.components.social.WXApiManager
import kotlin.reflect.KClass

class UnityAndroidWXPayCommand : AsyncModelWorker<PaymentParam, EmptyModel>() {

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

    override fun paramClass(): KClass<PaymentParam> {
        return PaymentParam::class
    }

    override fun executeModel(
        param: PaymentParam,
        callback: (Result<EmptyModel, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        // Each call gets a fresh scope, so cancelling one request leaves the others running.
        val scope = CoroutineScope(Dispatchers.Main)

        scope.launch {
            // The empty lambda discards whatever pay reports back, so the callback below carries
            // no payment result.
            WXApiManager.pay(param) { }
            callback(
                Result(EmptyModel())
            )
        }

        // Cancels the launched work, keeping the given throwable as the cause
        return { throwable -> scope.cancel(CancellationException(null, throwable)) }
    }
}
