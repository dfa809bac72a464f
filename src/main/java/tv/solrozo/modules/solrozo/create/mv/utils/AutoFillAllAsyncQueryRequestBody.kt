/*
 * Serializable body holding only the task_id, used by both query requests.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillAllAsyncQueryRequestBody(
    val task_id: String
) : BaseModel()
