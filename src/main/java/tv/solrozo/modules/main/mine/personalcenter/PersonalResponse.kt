/*
 * Holds the personal-center profile data that kotlinx.serialization decodes; keys with defaults
 * (medal_url, is_vip, vip_card, is_svip) may be missing from the input, but a missing required key
 * fails decoding.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * medal_url is the only var, so it can change after decoding; coin and diamond share the
 * CoinInfoModel type.
 */
@Serializable
class PersonalResponse(
    val id:Int,
    val user_image:String,
    val user_name:String,
    val title:String,
    var medal_url:String? = null,
    val grade: Int,
    val gain_exp:Int,
    val next_level_exp:Int,
    val next_level_text:String,
    val definition:String,
    val hd_renderer:Int,
    val skip_text:String,
    val medal_list:List<PersonalResponseMedalInfo>,
    val limit_exp_text:String,
    val is_vip:Boolean = false,
    val vip_card:VipCardInfo? = null,
    val flower: FlowerInfoModel,
    val coin: CoinInfoModel,
    val diamond: CoinInfoModel,
    val is_svip: Boolean = false //是否为svip用户
):BaseModel()
