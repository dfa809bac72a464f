/*
 * Serializable user model that can be converted into a SceneItemUser for other code.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItemUser

/**
 * When avatar_frame_new is absent from the input, decoding falls back to its null default.
 */
@Serializable
class MaterialFlowUser(
    val id : Int,
    val sex : Int,
    var user_image : String,
    val user_name : String,
    val avatar_frame_new: MaterialFlowUserAvatarFrameInfo? = null
) : BaseModel() {

    /**
     * Copies id, sex, image and name; avatar_frame_new is not carried over.
     */
    fun toSceneUser() : SceneItemUser {
        return SceneItemUser(
            id = this.id,
            sex = this.sex,
            user_image = this.user_image,
            user_name = this.user_name
        )
    }
}
