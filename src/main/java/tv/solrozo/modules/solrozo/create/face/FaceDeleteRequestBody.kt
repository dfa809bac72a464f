/*
 * Serializable body holding a single integer id, built on BaseModel.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceDeleteRequestBody(
        val id: Int
) : BaseModel() {
}
