/*
 * Serializable response model holding a single list of ChooseSongBanner entries.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class GetChooseSongBannerListResponse(
    val list: List<ChooseSongBanner>
) : BaseModel()
