/*
 * Serializable activity and work id pair; only work_id can be reassigned.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class WorkParam(
    val activity_id: Int,
    var work_id: Int
) : BaseModel()
