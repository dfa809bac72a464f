/*
 * Serializable response that wraps a list of Banner objects and extends BaseModel.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetBannerListResponse(
    val value: List<Banner>
) : BaseModel()
