/*
 * Serializable response that wraps one TaskAward under the field award.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskAwardResp(val award: TaskAward) : BaseModel()
