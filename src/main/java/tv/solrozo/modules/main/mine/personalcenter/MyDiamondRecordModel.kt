package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 钻石记录数据
 */
@Serializable
class MyDiamondRecordModel(
    val id: Int,                  //钻石id
    val user_id: Int,
    val type: Int,                //钻石类型
    val amount: String,           //钻石额
    val current_amount: Int,      //当前钻石总额
    val message: String,          //消息信息
    val time: String,             //时间
    val icon: String              //钻石图标
) : BaseModel()
