/*
 * Serializable response with integer draft_id, status and work_id and a Double progress; url and
 * cdn_url default to null, so decoding still succeeds when they are missing.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VipRecoverResponse(
    val draft_id: Int,
    val status: Int,
    val work_id: Int,
    val url: String? = null,
    val cdn_url: String? = null,
    val progress: Double
) : BaseModel()
