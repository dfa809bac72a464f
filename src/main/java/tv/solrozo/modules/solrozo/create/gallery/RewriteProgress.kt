/*
 * Serializable progress record holding a delay in milliseconds, an integer type and a message.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only message is a var, so it can be replaced after decoding.
 */
@Serializable
class RewriteProgress(
    val delay_ms: Int,
    val type: Int,
    var message: String
) : BaseModel()
