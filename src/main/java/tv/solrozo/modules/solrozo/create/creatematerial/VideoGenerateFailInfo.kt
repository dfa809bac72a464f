/*
 * Serializable model carrying one message string describing a failed video generation.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoGenerateFailInfo(
    val message: String
) : BaseModel()
