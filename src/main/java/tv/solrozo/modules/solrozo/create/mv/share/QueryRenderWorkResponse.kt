/*
 * Serializable render-work query result: progress and status are required, while success_info and
 * fail_info default to null, so decoded payloads may omit either.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryRenderWorkResponse (
    val progress: Double,
    val status: Int,
    val success_info: QueryRenderWorkResponseScene? = null,
    val fail_info: QueryRenderFail? = null
): BaseModel()
