/*
 * Serializable body for the banner list request, carrying the banner type as an integer.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetBannerListRequestBody(
    val type: Int
) : BaseModel()
