/*
 * Serializable profile model that holds an account's identity and contact details, along with
 * counts of likes, fans, followed accounts and visits.
 */
package tv.solrozo.main.base

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class AccountData(
    val id: Int,
//    头像
    val user_image: String,
    val user_name: String,
    val phone: String,
//    性别
    val sex: Int,
//    地区
    val region_id: String,
//    获得赞的数量
    val like_amount_sum: Int,
//    粉丝数量
    val fans_sum: Int,
//    关注数量
    val attention_sum: Int,
//    来访数量
    val visit_sum: Int,
) : BaseModel()
