/*
 * Serializable BaseModel holding a share's title, desc, url and icon strings.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ShareResponse(
    val title: String,
    val desc: String,
    val url: String,
    val icon: String,
): BaseModel()
