/*
 * Returns the app to its home screen. On the main thread it finishes the current page, posts a
 * ShowHomeEvent on the default EventBus, and then reports success. executeModel returns a cancel
 * function bound to the scope it created, so the caller can abort pending work with a cause.
 */
package tv.solrozo.components.ui.h5

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ShowHomeEvent
import kotlin.reflect.KClass

class H5OpenRootCommand : AsyncModelWorker<EmptyModel, BooleanResult>() {

    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = true

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<EmptyModel> = EmptyModel::class

    override fun executeModel(param: EmptyModel, callback: (Result<BooleanResult, Throwable>) -> Unit): (Throwable) -> Unit {
        val scopeExpt = MainScope()
        scopeExpt.launch{
            PageNavigator.finishCurrent()
            EventBus.getDefault().post(ShowHomeEvent())
            callback.invoke(Result<BooleanResult, Throwable>(BooleanResult(true)))
        }
        return {
            cancelWithError(scopeExpt, it)
        }
    }

    private fun cancelWithError(scopeExpt: CoroutineScope, t: Throwable) {
        // Wrapping t as the cancellation cause keeps the original error visible. Cancelling after
        // the launched block has finished has no effect.
        scopeExpt.cancel(CancellationException(null, t))
    }

}
