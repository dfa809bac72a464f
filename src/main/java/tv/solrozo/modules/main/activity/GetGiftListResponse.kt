/*
 * Serializable BaseModel response wrapping a list of GiftInfo entries.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetGiftListResponse(
    val list: List<GiftInfo>
) : BaseModel()
