/*
 * Serializable wrapper that holds the list of FaceInfo entries in one response.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceListResponse(
    val faces: List<FaceInfo>
) : BaseModel()
