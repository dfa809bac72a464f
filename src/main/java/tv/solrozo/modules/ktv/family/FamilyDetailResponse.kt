/*
 * Serializable family detail response with family and sign-in info plus role flags;
 * is_family_vice_leader becomes false when absent.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyDetailResponse(
    val karaoke_family_info: KaraokeFamilyInfoModel,
    val sign_in_info: SignInInfoModel,
    val is_family_leader: Boolean,
    val is_karaoke_user: Boolean,
    val is_family_vice_leader: Boolean = false,
) : BaseModel()
