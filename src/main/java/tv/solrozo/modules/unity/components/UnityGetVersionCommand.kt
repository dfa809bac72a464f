/*
 * A ModelWorker that takes no input (EmptyModel) and returns BaseApplication's version code
 * wrapped in UnityVersionData.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * Answers Unity's get_version with the app's version code.
 */
class UnityGetVersionCommand : ModelWorker<EmptyModel, UnityVersionData>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): UnityVersionData {
        // runModel reads the version code each time it runs; the worker keeps no value between
        // calls.
        return UnityVersionData(BaseApplication.instance.getVersionCode())
    }
}
