/*
 * Serializable list entry pairing player info with an activity and its activity type.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyActivityListItem(
        val user_info: FamilyActivityUserInfo,  //玩家信息
        val activity_type: Int,
        val activity: FamilyActivity
): BaseModel()
