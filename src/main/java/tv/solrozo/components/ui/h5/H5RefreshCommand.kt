package tv.solrozo.components.ui.h5

import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * Performs no model work; each run only posts RefreshTask and returns an empty model.
 */
class H5RefreshCommand: ModelWorker<EmptyModel, EmptyModel>() {
    
    override val isForeground: Boolean = false
    override val isExclusive: Boolean = false
    /**
     * Not cacheable, so every run, including retries, posts a fresh RefreshTask.
     */
    override val isCacheable: Boolean = false
    override val isRetryable = true

    override val modelClass: KClass<EmptyModel>
        get() = EmptyModel::class

    override fun runModel(param: EmptyModel): EmptyModel {
        EventBus.getDefault().post(RefreshTask())
        return EmptyModel()
    }
}
