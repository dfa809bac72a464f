/*
 * Holds one material-flow item decoded with kotlinx.serialization, using each property name as its
 * key, since none is renamed. The var properties, such as like_amount, comment_amount, is_delete
 * and flower_amount, can be changed on the decoded object. like_amount_string is a separate stored
 * value, so changing like_amount does not update it.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * A parameter with a default, such as choicest, upload_type or origin_play, may be missing from
 * the input and then takes that default. A parameter without one, including the nullable location,
 * must be present in the input, or decoding fails with a missing-field error.
 */
@Serializable
class MaterialFlowItemContent(
    val id: Int,
    val user_id: Int,
    var name: String,
    var logo_url: String,
    var logo_path: String,
    /**
     * 视频播放地址
     */
    var play: String,
    /**
     * 缩略视频播放地址
     */
    val compress_path: String,
    val path: String,
    val md5: String,
    /**
     * 时长
     */
    val duration: Double,
    val width: Int,
    val height: Int,
    val shape: Int,
    /**
     * 上传时间
     */
    val upload_time: Long,
    /**
     * 点赞数量
     */
    var like_amount: Int,
    /**
     * like_amount的格式化文本
     */
    val like_amount_string: String,
    /**
     * 分享数量
     */
    val share_amount: Int,
    val work_label: Int,
    val type: Int,
    val upload_type: Int? = null,
    val location: String?,
    /**
     * 是否点赞
     */
    val like: Boolean,
    val tag: List<String>,
    val subject: List<MaterialFlowItemContentSubject>,
    /**
     * 是否收藏
     */
    val collect: Boolean,
    /**
     * 评论数量
     */
    var comment_amount: Int,
    /**
     * 多屏最佳
     */
    val choicest: Boolean = false,
    val score_text: String = "",
    val tutti_user_count: Int = 0,
    val left_button: MaterialFlowButton? = null,
    val right_button: MaterialFlowButton? = null,
    var is_delete: Boolean = false,
    var is_hide: Boolean = false,
    var definition_text: String = "",
    val use_amount: Int = 0,
    var share: Boolean = false,
    var scene_text: String? = null,
    var is_onTop: Boolean = false,
    var check_state: Int = 0,
    // 活动型使用中的push广告标题
    var adv_title: String? = null,
    // 是否删除作品
    var is_delete_work: Boolean = false,
    var isCold: Boolean = false,
    val is_activity_works: Boolean = false,//是否是活动型作品
    //引力值
    var flower_amount: Int = 0,
    //排名
    val ranking: Int = 0,
    //歌谱ID
    val song_id: Int = 0,
    //获得的金币
    val wonCoin: Int = 0,
    //连胜次数
    val winning_streak: Int = 0,
    //总分 （曲谱每次闯关的总分）,多少分之前所有关卡闯关得分
    val award_score: Int = 0,
    val ranking_score: Int = 0,
    //多少分之前所有关卡闯关得分
    val ranking_term: String? = null,
    // 原始播放地址
    val origin_play: String = ""
) : BaseModel() {

}
