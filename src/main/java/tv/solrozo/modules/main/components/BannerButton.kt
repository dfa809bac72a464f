/*
 * Serializable model for a banner button: required display text, with scheme, type and ad_param
 * defaulted when absent.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BannerButton(
    val text: String,
    val scheme: String = "",
    val type: Int = 0,
    val ad_param: AdParam? = null
) : BaseModel()
