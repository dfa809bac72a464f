/*
 * Holds one text string in a body that kotlinx serialization can encode.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LyricCheckRequestBody(
    val text: String
) : BaseModel()
