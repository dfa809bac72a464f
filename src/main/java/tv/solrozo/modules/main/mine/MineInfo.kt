/*
 * Serializable data holder combining grade levels, avatar frame, family membership, garden status,
 * unread flags, city, CP data and optional honor and medal details.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.CPData
import tv.solrozo.modules.main.components.popup.MedalInfo

/**
 * Only honorUrl and medalList have defaults, so kotlinx.serialization can decode input that omits
 * them as null.
 */
@Serializable
data class MineInfo(
    val singerGrade: Int,
    val ownerGrade: Int,
    val richGrade: Int,
    val avatarFrame: AvatarFrame?,
    val createRoomStatus: Int,
    val familyId: Int,
    val familyName: String,
    val familyRole: FamilyRole,
    val gardenStatus: GardenStatus,
    val coinUnread: Boolean,
    val flowerUnread: Boolean,
    val cityName: String,
    val cpData: CPData?,
    val honorUrl: String? = null,
    val medalList: List<MedalInfo>? = null,
) : BaseModel()
