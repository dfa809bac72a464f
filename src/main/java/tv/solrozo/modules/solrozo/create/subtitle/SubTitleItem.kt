/*
 * Serializable model of one subtitle item with its style, VIP flags, and nullable URL and version
 * strings.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SubTitleItem(
    val id: Int,
    val style: Int,
    val vip_type: Int,
    val logo_url: String?,
    val demo_url: String?,
    val version: String?,
    val is_open_vip: Boolean,
    val is_open_svip: Boolean
) : BaseModel() {

}
