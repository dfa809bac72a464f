/*
 * Holds the search state shared by the presenter and screen: the keyword, the paging cursor, the
 * flags that gate loadMore, and the accumulated observable song list.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongResponseItem

class SearchLyricsViewModel : BaseViewModel<SearchLyricsArguments>() {

    var loading: Boolean = false

    var page: Int = 1
    var hasMore: Boolean = true

    var keyword: String = ""

    val songs = MutableLiveData<List<OnlineSongResponseItem>>(listOf())
}
