/*
 * A ModelWorker that takes and returns EmptyModel and whose only effect is posting a main-tab
 * change to the Flow tab on the default EventBus.
 */
package tv.solrozo.modules.main.components

import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabChangeEvent
import kotlin.reflect.KClass

class FlowActivityWorker : ModelWorker<EmptyModel, EmptyModel>() {
    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): EmptyModel {
        // Any subscriber registered on the default EventBus for MainTabChangeEvent receives this
        // event.
        EventBus.getDefault().post(MainTabChangeEvent(MainTab.Flow, 0))
        // A new EmptyModel is returned because the worker produces no data.
        return EmptyModel()
    }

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
}
