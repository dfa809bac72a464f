/*
 * Empty serializable response model for an audio push, with no fields.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushAudioResponse : BaseModel()
