/*
 * Activity-scoped store of scanned media lists, which ChoosePhotoPresenter reads and refills
 * through the activity's ViewModelProvider.
 */
package tv.solrozo.components.ui

import tv.solrozo.base.screen.BaseActivityViewModel
import tv.solrozo.components.media.MediaFile

class ChooseMaterialLocalDataViewModel : BaseActivityViewModel() {

    var photos: List<MediaFile> = arrayListOf()

    var videos: List<MediaFile> = arrayListOf()

    var documents: List<MediaFile> = arrayListOf()

}
