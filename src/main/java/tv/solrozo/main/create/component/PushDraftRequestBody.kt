/*
 * Serializable draft-push payload; same_id is its only nullable field, and every other field must
 * be supplied.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushDraftRequestBody(
val config_path:String,
val draft_type:Int,
val same_id:Int?,
val duration:Double,
val uuid:String,
val draft_title:String,
val draft_logo:String,
):BaseModel()
