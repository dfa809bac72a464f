package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.modules.unity.UnityModule

/**
 * Answers Unity's get_cpu_capability with the level from the unity module config (1 when the
 * server sends none).
 */
class UnityGetCpuCapabilityCommand : ModelWorker<EmptyModel, UnityGetCpuCapabilityResult>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): UnityGetCpuCapabilityResult {
        return UnityGetCpuCapabilityResult(UnityModule.config.cpu_capability)
    }
}
