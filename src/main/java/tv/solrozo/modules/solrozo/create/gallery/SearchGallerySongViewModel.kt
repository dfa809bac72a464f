/*
 * Holds song-search state: a loading flag, observable song list, page counter starting at 1, a
 * more-pages flag and the keyword.
 */
package tv.solrozo.modules.solrozo.create.gallery

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

class SearchGallerySongViewModel : BaseViewModel<SearchGallerySongArguments>() {
    var loading = false
    var songs = MutableLiveData<List<MVAudio>>()
    var page = 1
    var hasMore = true

    var keyword: String = ""
}
