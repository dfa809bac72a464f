/*
 * Describes one of the user's own works, a video with its files, size, counts, tags, subjects and
 * optional buttons and activity, as kotlinx.serialization decodes it from a response. Each key
 * must match a property name exactly as written, underscores included, since no property carries
 * @SerialName.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.video.player.ActivitySimpleInfo

/**
 * Properties without a default, including the nullable location, must appear in the input or
 * decoding fails, while those with a default keep it when the key is absent. Var properties such
 * as like_amount, comment_amount, is_delete and is_onTop can change after decoding, and the rest
 * stay fixed.
 */
@Serializable
class GetMyWorksResponseItemContent(
    val id: Int,
    val user_id: Int,
    var name: String,
    var logo_url: String,
    var logo_path: String,
    var play: String,
    val compress_path: String, // 压缩包地址
    val path: String, // 视频地址
    val md5: String, // 视频md5
    val duration: Double, // 视频时长
    val width: Int, // 视频宽
    val height: Int, // 视频高
    val shape: Int, // 视频形状
    val upload_time: Long, // 生成时间
    var like_amount: Int, // 赞数量
    val like_amount_string: String, // 赞数量字符串
    val share_amount: Int, // 分享数量
    val work_label: Int, // 作品标签
    val type: Int, // 类型
    val upload_type: Int? = null, // 上传方式
    val location: String?, // 作品/个人动态地理位置
    val like: Boolean, // true: 已赞，false: 未赞
    val tag: List<String>,
    val subject: List<GetMyWorksResponseSubject>,
    val collect: Boolean, // 收藏
    var comment_amount: Int, // 评论数量
    val choicest: Boolean = false,
    val score_text: String = "",
    val tutti_user_count: Int = 0,
    val left_button: GetMyWorksResponseButton? = null,
    val right_button: GetMyWorksResponseButton? = null,
    var is_delete: Boolean = false,
    var is_hide: Boolean = false,
    var definition_text: String = "",
    val use_amount: Int = 0,
    var share: Boolean = false,
    var scene_text: String? = null,
    var is_onTop: Boolean = false,
    var check_state: Int = 0,
    var adv_title: String? = null,
    var is_delete_work: Boolean = false,
    var isCold: Boolean = false,
    val is_activity_works: Boolean = false,
    var flower_amount: Int = 0,
    val ranking: Int = 0,
    val song_id: Int = 0,
    val wonCoin: Int = 0,
    val winning_streak: Int = 0,
    val award_score: Int = 0,
    val ranking_score: Int = 0,
    val ranking_term: String? = null,
    val origin_play: String = "",
    val is_faceswap: Boolean = false,
    val activity: ActivitySimpleInfo? = null
) : BaseModel()
