/*
 * Serializable body carrying the image and icon strings for face creation.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CreateFaceRequestBody(val image: String, val icon: String) : BaseModel() {
}
