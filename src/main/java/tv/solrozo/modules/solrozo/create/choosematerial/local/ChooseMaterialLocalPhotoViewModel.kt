/*
 * Holds per-screen state: the shared selection object, which is lateinit and assigned by the
 * presenter's onCreate, the file waiting for cropping, and the loaded list.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.media.MediaFile
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData

class ChooseMaterialLocalPhotoViewModel : BaseViewModel<NoneArguments>() {
    lateinit var chooseMaterialData: ChooseMaterialData

    var selectedFile: MediaFile? = null

    var mediaFiles: List<MediaFile> = ArrayList()
}
