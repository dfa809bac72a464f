/*
 * A ModelWorker that takes no input (EmptyModel) and reports whether a headset is connected, using
 * EarphoneManager's headset type for the application context.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * Answers Unity's get_headset_status: true while a wired or bluetooth headset is connected.
 */
class UnityHeadsetStatusCommand : ModelWorker<EmptyModel, UnityHeadsetStatusData>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): UnityHeadsetStatusData {
        // -1 is the only headset type that gives false; any other type, of whatever kind, counts
        // as connected.
        return UnityHeadsetStatusData(EarphoneManager.getHeadsetType(BaseApplication.instance) != -1)
    }
}
