/*
 * Serializable reply holding the voice list; the list is null when the reply has no list field.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VoiceResp(val list: List<VoiceItem>? = null) : BaseModel()
