/*
 * Holds the material list that the fragment observes, plus a flag that a collect event sets to
 * make the next getInitData reload.
 */
package tv.solrozo.main.main.mine

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.model.VideoItem

class MyMaterialViewModel : BaseViewModel<NoneArguments>() {
    val works = MutableLiveData<List<VideoItem>>()
    var shouldReload = false
}
