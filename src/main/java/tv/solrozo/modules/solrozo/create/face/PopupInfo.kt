/*
 * Holds a popup's title and description, both required and non-null when decoded.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PopupInfo (
    val title: String,
    val desc: String
): BaseModel()
