/*
 * Serializable request body that marks a work, by its id, as on top or not.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkOnTopRequestBody(
    val work_id:Int,
    val onTop:Boolean
): BaseModel()
