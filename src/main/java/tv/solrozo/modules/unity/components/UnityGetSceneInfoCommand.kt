package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * Answers Unity's get_scene_info with the name of the scene the player was opened with.
 */
class UnityGetSceneInfoCommand : ModelWorker<EmptyModel, UnitySceneInfoData>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): UnitySceneInfoData {
        return UnitySceneInfoData(SceneInfoManager.currentScene)
    }
}
