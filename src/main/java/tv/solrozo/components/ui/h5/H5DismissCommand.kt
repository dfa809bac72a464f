/*
 * Asynchronous worker that asks an open H5 popup to dismiss itself by posting an event on the
 * default EventBus.
 */
package tv.solrozo.components.ui.h5

import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.utils.Result
import kotlin.reflect.KClass

class H5DismissCommand : AsyncModelWorker<EmptyModel, BooleanResult>() {
    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<EmptyModel> = EmptyModel::class

    override fun executeModel(
        param: EmptyModel,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): ((Throwable) -> Unit)? {
        // The event is posted straight from executeModel, and the callback is never called here.
        EventBus.getDefault().post(H5PopupViewDismissEvent())
        // Returning null means the caller is given no cancel handler.
        return null
    }
}
