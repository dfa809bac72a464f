/*
 * Serializable holder for a single text colour, kept as a string.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TextColorModel(
    val color: String,
) : BaseModel()
