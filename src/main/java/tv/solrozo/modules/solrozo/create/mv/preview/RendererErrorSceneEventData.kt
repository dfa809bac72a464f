/*
 * Holds a scene index, an error code, two paths and describe text.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

class RendererErrorSceneEventData(
    val sceneIndex: Int,
    val errorCode: Int,
    val logoPath: String,
    val videoPath: String,
    val describe: String
)
