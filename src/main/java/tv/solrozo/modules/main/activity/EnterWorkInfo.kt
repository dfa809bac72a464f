package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * One entry of a paged work list; each amount pairs with its ranking.
 */
@Serializable
class EnterWorkInfo(
    val activity: ActivityInfo,
    val work_id:Int,	// 作品ID
    val name:String,	// 作品名称
    val logo_url:String,	// LOGO地址
    val poll_amount:Int,	// 票数
    val poll_ranking:Int,	// 票选排名
    val flower_amount:Int,	// 花数
    val flower_ranking:Int,	// 花选排名
    val diamond_amount:Int,	// 钻石数
    val diamond_ranking:Int	// 钻石排名
) : BaseModel()
