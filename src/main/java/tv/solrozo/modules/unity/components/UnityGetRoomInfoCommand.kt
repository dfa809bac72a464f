/*
 * Returns the room info held in SceneInfoManager for an empty request and throws a
 * RuntimeException when that value is null. Its flags mark it as exclusive and as not retryable,
 * cacheable or foreground.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * 获取房间信息
 */
class UnityGetRoomInfoCommand  : ModelWorker<EmptyModel,UnityRoomInfoData>()  {

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun isRetryable(): Boolean  = false

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = true

    override fun runModel(param: EmptyModel): UnityRoomInfoData {
        return SceneInfoManager.roomInfo ?: throw RuntimeException("roomInfo is not empty")
    }
}
