/*
 * Asynchronous worker that finishes the current page on the main thread and then reports success
 * through the callback. executeModel returns at once. The callback runs later from a coroutine in
 * its own MainScope. The returned lambda lets the caller cancel that scope, with the reported
 * throwable attached as the cancellation cause.
 */
package tv.solrozo.components.ui.h5

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import kotlin.reflect.KClass

class H5CloseCommand : AsyncModelWorker<EmptyModel, BooleanResult>() {
    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<EmptyModel> = EmptyModel::class

    override fun executeModel(
        param: EmptyModel,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        val scope = MainScope()
        scope.launch {
            // The callback runs only after finishCurrent returns; if the scope is cancelled before
            // the coroutine starts, neither step runs and no result is delivered.
            PageNavigator.finishCurrent()
            callback(Result(BooleanResult(true)))
        }
        // Cancels the launched work when an error is reported
        return { e -> scope.cancel(CancellationException(null, e)) }
    }

}
