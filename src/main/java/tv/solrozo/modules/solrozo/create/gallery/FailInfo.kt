/*
 * Serializable model carrying a failure message, which may be null.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FailInfo(
    val msg: String?,
): BaseModel()
