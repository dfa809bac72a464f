/*
 * Serializable screen arguments bundling the audio, its rewrite plan and an inCreate flag.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

@Serializable
class LyricArguments(val audio: MVAudio, val rewritePlan: RewritePlan, val inCreate: Boolean): BaseArguments()
