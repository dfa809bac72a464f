/*
 * Wraps the list of visitor entries in one serializable response model.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VisitorListResponse(val visitor: List<VisitorListResponseItem>): BaseModel()
