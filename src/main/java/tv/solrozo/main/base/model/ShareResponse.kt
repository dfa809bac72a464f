/*
 * Serializable share payload holding a title, description, link URL and icon string.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ShareResponse(
    val title: String,
    val desc: String,
    val url: String,
    val icon: String
) : BaseModel()
