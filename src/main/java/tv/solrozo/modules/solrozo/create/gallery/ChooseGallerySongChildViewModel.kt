/*
 * Holds one tag page's mutable state: observable songs, selectedTagId starting at -1, category,
 * keyword, a page cursor starting at 1, and flags for paging, recommendation, loading and tag
 * display.
 */
package tv.solrozo.modules.solrozo.create.gallery

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

class ChooseGallerySongChildViewModel :
    BaseViewModel<ChooseGallerySongChildArguments>() {

    var songs: MutableLiveData<List<MVAudio>> = MutableLiveData()
    var selectedTagId: Int = -1
    var category: String = ""
    var keyword: String = ""
    var pageIndex = 1
    var hasMore = true
    var recommendTagApplied = false
    var loading = false
    var tagsShown = true

}
