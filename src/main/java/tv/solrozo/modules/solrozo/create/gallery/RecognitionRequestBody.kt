/*
 * Serializable payload holding one audio path string, built on BaseModel.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecognitionRequestBody(
    val audio_path: String
) : BaseModel() {

}
