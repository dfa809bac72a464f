/*
 * Serializable body for SceneUploadRequest, carrying the uploaded file's paths, md5, duration,
 * width, height, size and tags.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class SceneUploadRequestBody(
    val logo_path: String,
    val path: String,
    val md5: String,
    val duration: Double,
    val width: Int,
    val height: Int,
    val size: Long,
    val tags: Array<String>,
) : BaseModel()
