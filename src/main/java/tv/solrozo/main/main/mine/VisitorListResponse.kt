/*
 * Serializable wrapper whose visitor list holds the decoded VisitorListResponseItem entries.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VisitorListResponse(
    val visitor: List<VisitorListResponseItem>
) : BaseModel()
