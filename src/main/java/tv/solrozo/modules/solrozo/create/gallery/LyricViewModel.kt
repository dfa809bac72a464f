/*
 * Reads screen values from the arguments on every access; mvDraftScopedData must be assigned
 * before its first read.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData

class LyricViewModel : BaseViewModel<LyricArguments>() {
    lateinit var mvDraftScopedData: MVDraftScopedData
    val isInCreate: Boolean get() = arguments.inCreate
    /**
     * Yields 0 when the audio has no online data.
     */
    val onlineSongId: Int get() = arguments.audio.onlineData?.songId ?: 0
    val rewritePlan: RewritePlan get() = arguments.rewritePlan
}
