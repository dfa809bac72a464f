/*
 * Models an avatar frame whose type is stored as an integer, and derives the URL to load and how
 * the frame is displayed.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.utils.UrlUtils

@Serializable
class AvatarFrame(
    @Serializable(AvatarFrameTypeAsIntSerializer::class)
    val type: AvatarFrameType,
    val url: String,
    val scale: Float = 1f
) : BaseModel() {
    /**
     * An empty url is replaced by a fixed CDN .svga path for MV and KG; for Image and Svga the
     * empty string is returned unchanged.
     */
    val avatarFrameUrl: String get() {
        var avatarFrameUrl = url
        if (avatarFrameUrl.isEmpty()) {
            when (type) {
                AvatarFrameType.MV -> {
                    avatarFrameUrl = UrlUtils.instance.toCdnUrl("/official/user/avatar_frame/mv.svga")
                }
                AvatarFrameType.KG -> {
                    avatarFrameUrl = UrlUtils.instance.toCdnUrl("/official/user/avatar_frame/kg.svga")
                }
                AvatarFrameType.Image, AvatarFrameType.Svga -> {}
            }
        }
        return avatarFrameUrl
    } 
    
    /**
     * MV, KG and Svga frames are all displayed as Svga; only Image is displayed as Image.
     */
    val displayType: AvatarFrameDisplayType get() {
        return when (type) {
            AvatarFrameType.MV, AvatarFrameType.KG, AvatarFrameType.Svga -> AvatarFrameDisplayType.Svga
            AvatarFrameType.Image -> AvatarFrameDisplayType.Image
        }
    }
}
