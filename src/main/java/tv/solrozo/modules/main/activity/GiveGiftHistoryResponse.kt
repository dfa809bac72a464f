/*
 * Serializable response pairing one giving user's details with their gift entries.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GiveGiftHistoryResponse(val info: GiveUserInfo, val list: List<WorkGiftInfo>) : BaseModel()
