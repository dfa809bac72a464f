package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Description：硬币信息的数据模型
 */
@Serializable
class CoinInfoModel( val amount: Int,  val rule: List<String>) : BaseModel()
