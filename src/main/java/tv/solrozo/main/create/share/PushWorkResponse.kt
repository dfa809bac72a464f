/*
 * Holds the work id and update time returned for a pushed work.
 */
package tv.solrozo.main.create.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushWorkResponse(val work_id : Int, val update_time : Long) : BaseModel() {
}
