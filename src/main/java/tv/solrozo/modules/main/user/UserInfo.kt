/*
 * Holds one user's profile as a read-only serializable model extending BaseModel, grouping counts,
 * grades, family membership, VIP flags and optional frame, CP, karaoke and medal data.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.CPData
import tv.solrozo.components.user.Sex
import tv.solrozo.modules.main.components.popup.MedalInfo

/**
 * Only the last three properties have defaults, so decoding fills isSvip, honorUrl and medalList
 * when their keys are absent; counts stay Strings exactly as received.
 */
@Serializable

class UserInfo(
    val id: Int,
    val name: String,
    val icon: String,
    val fansCount: String,
    val followCount: String,

    // 近期访客
    val visitorCount: String,

    /**
     * 被赞数量
     */
    val likeCount: String,
    val singerGrade: Int,
    val ownerGrade: Int,
    val richGrade: Int,
    val createRoomStatus: Int,
    val familyId: Int,
    val familyName: String,
    val familyRole: Int,
    val isVip: Boolean,
    val sex: Sex,
    val cityName: String,
    val avatarFrame: AvatarFrame?,
    val cpData: CPData?,
    val karaokeData: KaraokeData?,
    val grade: Int,
    val showScene:Boolean,
    val isSvip: Boolean = false,
    val honorUrl:String? = null,
    val medalList: List<MedalInfo>? = null,
) : BaseModel() {
}
