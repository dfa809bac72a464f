/*
 * Holds the created face's id and its fetched state, both filled by CreateClonePresenter; faceId
 * starts at 0.
 */
package tv.solrozo.modules.solrozo.create.face

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

class CreateCloneViewModel : BaseViewModel<NoneArguments>() {

    var faceId = MutableLiveData(0)
    val faceState = MutableLiveData<GetFaceStateResponse>()
}
