/*
 * Serializable model of three non-null strings: previewPic, text and border.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class StyleModel(
    val previewPic: String,
    val text: String,
    val border: String
) : BaseModel()
