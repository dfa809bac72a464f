/*
 * Serializable screen arguments carrying the audio, tag id and image list; inCreate defaults to
 * false when omitted.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

@Serializable
class RewriteArguments(
    val audio: MVAudio,
    val tagId: Int,
    val images: List<String>,
    val inCreate: Boolean = false,
) : BaseArguments()
