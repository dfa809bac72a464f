/*
 * Serializable request body with a work id and its new title.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkUpdateTitleRequestBody (
    val work_id: Int,
    val title: String,
): BaseModel()
