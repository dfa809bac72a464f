/*
 * Serializable model for a list of official message items plus a seq string.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Neither property has a default, so decoding fails if either is missing.
 */
@Serializable
class GetOfficialMessageListResponse(
    val list: List<GetOfficialMessageListResponseItem>,
    val seq : String
) : BaseModel()
