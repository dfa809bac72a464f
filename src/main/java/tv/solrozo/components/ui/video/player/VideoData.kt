/*
 * Holds one video's serializable record: its owner, shape and size, cover and stream addresses,
 * tags, engagement counts and optional activity, with no logic of its own beyond its BaseModel
 * parent.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.user.User

/**
 * Every parameter has a default, so decoding fills any missing key with it; shape goes through
 * ShapeAsIntSerializer rather than the default serializer.
 */
@Serializable
class VideoData(
    val id: Int = 0,
    val name: String = "",
    val user: User? = null,
    @Serializable(with = ShapeAsIntSerializer::class)
    val shape: Shape = Shape.R16_9,
    val width: Int = 0,
    val height: Int = 0,
    val coverUrl: String = "",
    val cdnUrl: String = "",
    val hdCdnUrl: String = "",
    val originUrl: String = "",
    val deleted: Boolean = false,
    val tags: List<VideoTag> = emptyList(),

    val liked : Boolean = false,
    val likeCount : Int = 0,
    val shareCount : Int = 0,
    val flowerCount : Int = 0,
    val commentCount : Int = 0,
    val activity: ActivitySimpleInfo? = null
) : BaseModel()
