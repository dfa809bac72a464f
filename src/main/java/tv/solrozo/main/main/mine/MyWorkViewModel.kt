/*
 * Holds the works list shared by presenter and fragment, plus a flag that forces a reload on the
 * next view creation.
 */
package tv.solrozo.main.main.mine

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.model.VideoItem

class MyWorkViewModel : BaseViewModel<NoneArguments>() {
    val works: MutableLiveData<List<VideoItem>> = MutableLiveData()

    var shouldReload = false
}
