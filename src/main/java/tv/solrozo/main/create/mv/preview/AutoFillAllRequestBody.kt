/*
 * Serializable request body that AutoFillAllRequest sends, with lyrics text and four integer
 * fields.
 */
package tv.solrozo.main.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillAllRequestBody(
    val lyrics: String,
    val start: Int,
    val end: Int,
    val duration: Int,
    val shape: Int
) : BaseModel()
