/*
 * Serializable request body that sends a work id as the field work_id.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetShareIdBody(val work_id: Int) : BaseModel()
