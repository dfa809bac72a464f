/*
 * Serializable content record for one scene item: identifiers, video size and type, media paths
 * and playback addresses, plus an optional nested scene object.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * With kotlinx.serialization, only id and user_id must appear in the input; every other field
 * takes its default when it is missing.
 */
@Serializable
class MineSceneItemContent(
    val id: Int,         //ID
    val user_id: Int,         //用户ID
    val duration: Double = 0.0,         //时长
    val width: Int = 0,         //视频宽度
    val height: Int = 0,         //视频高度
    val shape: Int = 0,         //视频类型
    val path: String = "",         //视频地址
    val md5: String = "",         //md5值
    val compress_path: String = "",         //压缩视频地址
    val logo_path: String = "",         //logo短标视频地址
    val logo_url: String = "",         //logo短标识播放地址
    val cdn_play_url: String = "",         //CDN播放地址
    val original_play_url: String = "",         //原画播放地址
    val scene: MineSceneItemScene? = null  // 场景对象
) : BaseModel()
