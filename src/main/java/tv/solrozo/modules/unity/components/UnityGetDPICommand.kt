/*
 * Reads DisplayMetrics.xdpi from the application's resources. This is the measured pixels per inch
 * along the screen's X axis, a float, not the bucketed densityDpi.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * Answers Unity's get_dpi with the screen's horizontal dots per inch.
 */
class UnityGetDPICommand : ModelWorker<EmptyModel, UnityGetDPIResult>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): UnityGetDPIResult {
        return UnityGetDPIResult(BaseApplication.instance.resources.displayMetrics.xdpi)
    }
}
