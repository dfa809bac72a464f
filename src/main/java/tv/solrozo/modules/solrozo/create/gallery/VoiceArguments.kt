/*
 * Serializable arguments for the voice screen: an MVAudio, an optional singer id, and whether the
 * screen opens inside creation.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

@Serializable
class VoiceArguments(
    val audio: MVAudio,
    val singerId: String? = null,
    val inCreate: Boolean = false
) : BaseArguments()
