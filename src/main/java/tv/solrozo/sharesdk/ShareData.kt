/*
 * Serializable share payload holding a title, description, thumbnail bytes and target scene, which
 * WebPageShareData wraps and WXApiManager copies into a WeChat message.
 */
package tv.solrozo.sharesdk

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.video.player.ShareScene
import tv.solrozo.components.social.WebPageShareData

@Serializable
class ShareData(
    val title: String,
    val description: String,
    val thumbData: ByteArray,
    val scene: ShareScene,
): BaseModel()
