/*
 * Holds one scene record from the face material flow: its covers, play URLs, local path, face ids
 * and video size. toSceneItem maps it into a SceneItemContent by passing its fields through and
 * adding an md5 derived from path. The remaining arguments are fixed placeholders, and the two
 * face ids are not carried over.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItemContent

@Serializable
class FaceMaterialFlowItemScene(
    var cover_url: String,
    var cover: String,
    var cdn_play_url: String,
    val original_play_url: String,
    val path: String,
    val female_face_id: Int?,
    val male_face_id: Int?,
    val scene_id: Int,
    val user_id: Int,
    val duration: Double,
    val width: Int,
    val height: Int,
    val shape: Int
) : BaseModel() {

    /**
     * The md5 is hashed from the path string itself, so equal paths always give equal md5 values.
     * Path is also passed a second time as a positional argument. The unnamed 0, "", 0, 0 and
     * false values are constants, so they are the same for every scene.
     */
    fun toSceneItem(): SceneItemContent {
        return SceneItemContent(
            scene_id,
            user_id,
            duration = duration,
            width = width,
            height = height,
            shape = shape,
            path = path,
            md5 = MD5Utils.md5OfString(path),
            0,
            path,
            "",
            0,
            cover,
            cover_url,
            cdn_play_url = cdn_play_url,
            original_play_url = original_play_url,
            0,
            false
        )
    }
}
