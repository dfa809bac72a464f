/*
 * Serializable reply holding a single task_id string, declared non-null.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillAllAsyncResponse(
    val task_id: String
) : BaseModel()
