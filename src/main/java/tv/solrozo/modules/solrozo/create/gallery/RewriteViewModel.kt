/*
 * Holds the state of the rewrite screen: plans, loading, messages and progress are LiveData, while
 * query and the flags are plain fields. isInCreate and audio read straight from the arguments, so
 * they only work once the arguments are set.
 */
package tv.solrozo.modules.solrozo.create.gallery

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

class RewriteViewModel : BaseViewModel<RewriteArguments>() {
    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mvDraftScopedData: MVDraftScopedData
    var isReady = false
    var useOriginalLyrics = false

    val plans: MutableLiveData<List<RewritePlan>> = MutableLiveData()
    var query = ""
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()

    val progress: MutableLiveData<List<RewriteProgress>> = MutableLiveData()
    val isInCreate: Boolean
        get() = arguments.inCreate
    val audio: MVAudio get() = arguments.audio
}
