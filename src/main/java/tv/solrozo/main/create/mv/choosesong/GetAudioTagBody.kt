/*
 * Serializable body wrapping one lyrics string under the JSON key lyrics.
 */
package tv.solrozo.main.create.mv.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetAudioTagBody(
        val lyrics: String
): BaseModel()
