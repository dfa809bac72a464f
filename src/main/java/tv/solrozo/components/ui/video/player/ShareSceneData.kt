/*
 * Serializable model pairing an integer icon and a name with the ShareScene it describes.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ShareSceneData(
    val icon: Int,
    val name: String,
    val shareScene: ShareScene
): BaseModel()
