/*
 * Serializable request body pairing an activity id with a work id.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VoteWorkRequestBody(
    val activity_id: Int,
    val work_id: Int
): BaseModel()
