/*
 * Serializable request body that carries a single work id as work_id.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class EnqueueRecoveryRequestBody(
    val work_id: Int
) : BaseModel()
