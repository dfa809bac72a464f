package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Description：活动记录的数据模型
 */
@Serializable
class ActivityRecordModel(val title: String, val ranking: Int, val coin: Int, val time: String, val type: Int, val score: Int = 0
                          , val award_score: Int = 0) : BaseModel()
