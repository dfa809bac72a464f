/*
 * Serializable reply holding the list of AdBanner entries for the requested position.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class AdBannerResponse(
    val list: List<AdBanner>
) : BaseModel()
