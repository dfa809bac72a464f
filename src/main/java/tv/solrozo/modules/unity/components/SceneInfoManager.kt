/*
 * Holds process-wide scene state: the current scene name and the room or garden data last loaded.
 * getSceneInfoJson serialises an open request's matching data, and loadScene parses JSON back into
 * the matching field.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.builtins.nullable
import tv.solrozo.base.baseJson

internal object SceneInfoManager {
    var currentScene = "Karaoke"
    var roomInfo: UnityRoomInfoData? = null
    var gardenInfo: UnityGardenInfoData? = null

    /**
     * Face and names that fromSceneName does not recognise both yield null.
     */
    fun getSceneInfoJson(param: UnityOpenParam): String? {
        return when(UnityScene.fromSceneName(param.scene)) {
            UnityScene.Karaoke -> {
                param.roomInfo?.toJsonString()
            }
            UnityScene.Garden -> {
                param.gardenInfo?.toJsonString()
            }
            UnityScene.Face -> {
                null
            }
            null -> {
                null
            }
        }
    }

    fun loadScene(sceneName: String, sceneJson: String?) {
        // An unknown scene name throws before any state changes; Face only updates currentScene
        // and keeps roomInfo and gardenInfo as they were.
        when (UnityScene.fromSceneName(sceneName) ?: throw RuntimeException()) {
            UnityScene.Karaoke -> {
                currentScene = sceneName
                roomInfo = sceneJson?.let {
                    try {
                        // Malformed JSON is swallowed and clears roomInfo, as a null sceneJson
                        // does, instead of keeping earlier data.
                        baseJson().decodeFromString(UnityRoomInfoData.serializer().nullable, it)
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
            UnityScene.Garden -> {
                currentScene = sceneName
                gardenInfo = sceneJson?.let {
                    try {
                        baseJson().decodeFromString(UnityGardenInfoData.serializer().nullable, it)
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
            UnityScene.Face -> {
                currentScene = sceneName
            }
        }
    }
}
