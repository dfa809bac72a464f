/*
 * Serializable request body that carries a work id in the field work_id.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkDescribeRequestBody(val work_id: Int) : BaseModel()
