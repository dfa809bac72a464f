/*
 * Holds a check result that kotlinx serialization can decode; an absent is_pass decodes as false.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LyricCheckResponse(
    val is_pass: Boolean = false,
    val message: String?
) : BaseModel()
