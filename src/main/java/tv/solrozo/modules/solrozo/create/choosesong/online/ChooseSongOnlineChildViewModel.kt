/*
 * Holds state for one online song list. The fragment observes songList and redraws on each change,
 * while the other fields keep paging, loading, search and current-audio state.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import androidx.lifecycle.MutableLiveData
import java.io.File
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

class ChooseSongOnlineChildViewModel : BaseViewModel<ChooseSongOnlineChildArguments>() {
    var searchTitle: String? = null
    var cachedFile: File? = null
    var currentAudio: MVAudio? = null
    var loading = false
    val songList = MutableLiveData<List<MVAudio>>()
    var page = 1
    var canLoadMore = true
    var searchKeyword = ""
}
