/*
 * Serializable payload with integer user, work and type identifiers for sharing.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ShareRequestQueries(
    val user_id: Int,
    val work_id: Int,
    val type: Int
) : BaseModel()
