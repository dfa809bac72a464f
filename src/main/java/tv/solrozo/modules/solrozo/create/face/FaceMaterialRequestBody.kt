/*
 * Serializable body with a category id, a seq value and a limit that defaults to 20.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceMaterialRequestBody(val category_id: Int, val seq: Int, val limit: Int = 20) : BaseModel()
