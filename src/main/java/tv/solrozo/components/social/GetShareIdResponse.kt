/*
 * Serializable response model holding the share id string from field share_id.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetShareIdResponse(
    val share_id: String
) : BaseModel()
