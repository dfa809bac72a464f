/*
 * Returns the garden info held in SceneInfoManager for an empty request and throws a
 * RuntimeException when that value is null. Its flags mark it as exclusive and as not retryable,
 * cacheable or foreground.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

class UnityGetGardenInfoCommand : ModelWorker<EmptyModel,UnityGardenInfoData>() {

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun isRetryable(): Boolean  = false

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = true

    override fun runModel(param: EmptyModel): UnityGardenInfoData {
        return SceneInfoManager.gardenInfo ?: throw RuntimeException("gardenInfo is not empty")
    }
}
