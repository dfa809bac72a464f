package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 荣耀响应体
 */
@Serializable
class UserHonourResponse(
    val grade_medal: UserHonourResponseMedalListInfo, //等级勋章
    val mv_medal: UserHonourResponseMedalListInfo, //MV勋章
    val kg_medal: UserHonourResponseMedalListInfo, //首唱勋章
    val ranking_info: UserHonourRankingInfo, //歌曲食指榜
    val coin_list: List<ActivityRecordModel> = emptyList(), //活动纪录
    val activity_medal: ActivityMedal //活动勋章
): BaseModel(){

}
