/*
 * Holds the voice screen's state: the audio and create flag read from the arguments, the draft and
 * rewrite plan set by the presenter, the chosen voice, and LiveData the presenter posts to.
 */
package tv.solrozo.modules.solrozo.create.gallery

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

class VoiceViewModel : BaseViewModel<VoiceArguments>() {

    /**
     * Set in the presenter's onCreate; reading it earlier throws.
     */
    lateinit var mvDraftScopedData: MVDraftScopedData

    val audio: MVAudio get() = arguments.audio

    val isInCreate: Boolean get() = arguments.inCreate

    /**
     * 默认为null
     */
    var songId: String? = null

    var rewritePlan: RewritePlan? = null

    var selectedItem: VoiceItem? = null

    val voiceItems = MutableLiveData<List<VoiceItem>>()

    val renderSong = MutableLiveData<RenderSong>()

    val loading = MutableLiveData<Boolean>()

}
