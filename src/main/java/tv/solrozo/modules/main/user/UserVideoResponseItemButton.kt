/*
 * Serializable button whose text is required; a missing scheme decodes as empty, a missing type as
 * zero.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoResponseItemButton(
    val text: String,
    val scheme: String = "",
    val type: Int = 0
) : BaseModel()
