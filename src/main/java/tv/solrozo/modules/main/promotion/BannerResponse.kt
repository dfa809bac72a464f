/*
 * Serializable response model wrapping a non-null list of promotion banners.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BannerResponse(
    val list: List<PromotionBanner>,
) : BaseModel()
