/*
 * Serializable rewrite result holding a numeric state, optional progress entries, an optional
 * finished plan defaulting to null, and optional error text.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.model.RewritePlan

@Serializable
class RewriteResp(
    val state: Int,
    val progress: List<RewriteProgress>?,
    val succeed_info: RewritePlan? = null,
    val err_msg: String?
) : BaseModel()
