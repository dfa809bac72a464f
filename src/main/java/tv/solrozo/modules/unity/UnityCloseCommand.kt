/*
 * Handles Unity's close request. runModel posts a new UnityCloseEvent on the default EventBus and
 * returns an empty model, so the caller gets no data back.
 */
package tv.solrozo.modules.unity

import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * Answers Unity's close: UnityMainActivity finishes on the posted UnityCloseEvent.
 */
class UnityCloseCommand : ModelWorker<EmptyModel, EmptyModel>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): EmptyModel {
        EventBus.getDefault().post(UnityCloseEvent())
        return EmptyModel()
    }
}
