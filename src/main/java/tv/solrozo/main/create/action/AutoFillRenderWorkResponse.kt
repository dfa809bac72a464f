/*
 * Serializable model that holds only a draft_id integer and extends BaseModel.
 */
package tv.solrozo.main.create.action

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillRenderWorkResponse(val draft_id: Int) : BaseModel()
