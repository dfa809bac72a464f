/*
 * Holds the observable video list shared by the fragment and the presenter.
 */
package tv.solrozo.main.main.user

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.main.base.model.VideoItem

class UserWorkViewModel: BaseViewModel<UserWorkArguments>() {
    val works = MutableLiveData<List<VideoItem>>()
}
