/*
 * One serializable banner entry pairing a button string with a url string.
 */
package tv.solrozo.modules.main.front

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BannerItem (
    val button: String,
    val url: String
): BaseModel()
