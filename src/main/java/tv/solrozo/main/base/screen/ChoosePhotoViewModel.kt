package tv.solrozo.main.base.screen

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.io.MediaFile

class ChoosePhotoViewModel: BaseViewModel<NoneArguments>() {
    /**
     * Empty means not yet loaded; the presenter then queries again.
     */
    var mediaFiles: List<MediaFile> = ArrayList()
}
