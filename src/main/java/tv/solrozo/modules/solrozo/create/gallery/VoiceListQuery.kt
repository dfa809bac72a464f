/*
 * Serializable query body that carries a single audio id, built on BaseModel.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VoiceListQuery(
    val audio_id: Int
) : BaseModel()
