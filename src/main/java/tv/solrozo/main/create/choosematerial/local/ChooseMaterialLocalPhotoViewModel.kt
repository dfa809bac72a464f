package tv.solrozo.main.create.choosematerial.local

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.choosematerial.ChooseMaterialData
import tv.solrozo.main.io.MediaFile

/**
 * Holds this screen's state: the shared selection, assigned in the presenter's onCreate and
 * throwing if read earlier, and the photo list, which stays empty until loaded.
 */
class ChooseMaterialLocalPhotoViewModel : BaseViewModel<NoneArguments>() {
    lateinit var chooseMaterialData: ChooseMaterialData

    var mediaFiles: List<MediaFile> = mutableListOf()
}
