/*
 * Serializable task result where every field has a default, so absent keys decode as zero, empty
 * or null, and both detail objects are optional.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecognitionResult(
    val user_id:Int = 0,
    val tencent_task_id:Long = 0,
    val state :Int= 0,//任务状态
    val audio_path: String="",
    val success_info:RecSuccessInfo? = null,
    val fail_info:FailInfo?= null,
) : BaseModel() {
}
