/*
 * Holds one work entry from a gallery response as a kotlinx-serialization class whose property
 * names serve directly as the serialized keys. The `var` properties such as like, comment and
 * flower counts or the delete, hide and top flags can be changed in place after decoding.
 */
package tv.solrozo.modules.main.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.main.mine.GetMyWorksResponseButton

/**
 * Properties with defaults may be absent from the input, while those without one, such as `md5` or
 * `like`, must be present or decoding fails. `like_amount_string` is a separate `val`, so changing
 * `like_amount` does not change it.
 */
@Serializable
class GetGalleryWorksResponseItemContent (
    val id: Int,
    val user_id: Int,
    var name: String,
    var logo_url: String,
    var logo_path: String,
    var play: String,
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
    val type: Int,
    val upload_type: Int? = null,
    val like: Boolean,
    var comment_amount: Int,
    val choicest: Boolean = false,
    val score_text: ScopeData? = null,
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
    var check_state: Int = 0,   //审核状态
    var adv_title: String? = null,
    var is_delete_work: Boolean = false,
    var isCold: Boolean = false,  //作品是否被冻结
    val is_activity_works:Boolean = false,
    var flower_amount:Int = 0,
    val ranking:Int = 0,
    val song_id: Int = 0,
    val wonCoin:Int = 0,
    val winning_streak:Int = 0,
    val award_score:Int = 0,
    val ranking_score:Int = 0,
    val ranking_term: String? = null,
    val origin_play: String = "",          // 原始视频URL
    val is_faceswap: Boolean = false       // 是否为Face Swap作品
) : BaseModel()
