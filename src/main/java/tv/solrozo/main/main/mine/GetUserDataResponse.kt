package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 获取用户数据-包含获赞
 */
@Serializable
class GetUserDataResponse(val id: Int,val user_image: String,val user_name: String,val phone: String,val sex: Int,val user_type: Int,val region_id: String,
                          val user_integral: Int,val user_gold: Int,val signature: String,val openid : String? = null,val like_amount_sum: Int,val fans_sum:Int,val attention_sum: Int,val visit_sum:Int) : BaseModel()
