/*
 * Serializable model wrapping a single task id, serialized under the key task_id.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskIdQueries(val task_id: Int) : BaseModel()
