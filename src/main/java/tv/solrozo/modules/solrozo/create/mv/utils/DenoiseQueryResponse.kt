/*
 * Serializable denoise query reply with an integer status; the info stays null when the payload
 * omits it.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DenoiseQueryResponse(
    val status: Int,
    val list: DenoiseQueryInfo? = null,
): BaseModel()
