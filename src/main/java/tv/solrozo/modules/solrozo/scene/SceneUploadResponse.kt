/*
 * Serializable model holding only the integer id returned for a scene upload.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class SceneUploadResponse(val id: Int) : BaseModel()
