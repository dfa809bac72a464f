/*
 * A background, non-exclusive, non-cached, retryable worker whose only effect is posting a
 * RefreshTask on the default EventBus; it takes and returns an EmptyModel.
 */
package tv.solrozo.components.ui.h5

import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

class H5RefreshCommand: ModelWorker<EmptyModel, EmptyModel>() {
    
    override fun isForeground(): Boolean = false
    override fun isExclusive(): Boolean = false
    override fun isCacheable(): Boolean = false
    override fun isRetryable() = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): EmptyModel {
        EventBus.getDefault().post(RefreshTask())
        return EmptyModel()
    }
}
