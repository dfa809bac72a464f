/*
 * Serializable failure details, a video path and description, held in
 * QueryRenderWorkResponse.fail_info.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryRenderFail (
    val video_path: String,
    val describe: String
): BaseModel()
