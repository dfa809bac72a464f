/*
 * Holds one content item decoded by kotlinx.serialization, with each constructor parameter matched
 * to the input key of the same name, including nested lists of tag strings and
 * FlowItemContentSubject entries. The var properties, such as like_amount, comment_amount,
 * is_delete and name, can be changed on the decoded instance, while val properties stay as
 * decoded.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * A parameter with a default may be missing from the input and then takes that default. Under
 * default settings, a parameter without one, including the nullable location, must be present or
 * decoding fails.
 */
@Serializable
class FlowItemContent(
    val id: Int,
    val user_id: Int,
    var name: String,
    var logo_url: String,
    var logo_path: String,
    var play: String,
    val compress_path: String,
    val path: String,
    val md5: String,
    val duration: Double,
    val width: Int,
    val height: Int,
    val shape: Int,
    val upload_time: Long,
    var like_amount: Int,
    val like_amount_string: String,
    val share_amount: Int,
    val work_label: Int,
    val type: Int,
    val upload_type: Int? = null,
    val location: String?,
    val like: Boolean,
    val tag: List<String>,
    val subject: List<FlowItemContentSubject>,
    val collect: Boolean,
    var comment_amount: Int,
    val choicest: Boolean = false,
    val score_text: String = "",
    val tutti_user_count: Int = 0,
    val left_button: FlowButton? = null,
    val right_button: FlowButton? = null,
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
    val award_score:Int = 0,
    val ranking_score:Int = 0,
    val ranking_term:String? = null,
    val origin_play: String = ""
) : BaseModel()
