/*
 * Serializable response body holding the banner list shown on the front screen.
 */
package tv.solrozo.modules.main.front

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BannerInfoResp (
    val list: List<BannerItem>
): BaseModel()
