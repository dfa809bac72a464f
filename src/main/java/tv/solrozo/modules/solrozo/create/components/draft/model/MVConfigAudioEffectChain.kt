/*
 * Serializable audio effect chain holding an integer id and its list of effects.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MVConfigAudioEffectChain(val id: Int, val effects: List<MVConfigAudioEffect>) : BaseModel()
