/*
 * Holds album items and the paging state MyAlbumPresenter updates; page is the next page to fetch.
 */
package tv.solrozo.main.main.mine

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

class MyAlbumViewModel : BaseViewModel<NoneArguments>() {

    var isLoading = false

    var hasMore = true

    var page = 1

    val items = MutableLiveData<List<GetMyPhotoResponseItem>>()

}
