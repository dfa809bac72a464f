/*
 * Answers a login-state query asynchronously. executeModel asks the application's login manager to
 * check the state, and notifyResult wraps the boolean it reports in a BooleanResult inside a
 * Result for the caller's callback.
 */
package tv.solrozo.components.ui.h5

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.utils.Result
import kotlin.reflect.KClass

class H5LoginCommand : AsyncModelWorker<EmptyModel, BooleanResult>() {

    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<EmptyModel> {
        return EmptyModel::class
    }

    override fun executeModel(
        param: EmptyModel,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): ((Throwable) -> Unit)? {
        // When loginManager is null, the safe call skips the check, so the callback is never
        // invoked.
        BaseApplication.loginManager?.checkLoginState {
            notifyResult(callback, it)
        }
        // Returning null means the caller gets no cancel handler for this work.
        return null
    }

    private fun notifyResult(callback: (Result<BooleanResult, Throwable>) -> Unit, success: Boolean) {
        val result = BooleanResult(success)
        callback.invoke(Result<BooleanResult, Throwable>(result))
    }

}
