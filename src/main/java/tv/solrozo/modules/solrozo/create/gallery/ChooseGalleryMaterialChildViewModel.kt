/*
 * Per-tab state for the presenter: the shared selection data set in onCreate, the scanned media
 * list reused as a cache, and the chosen file.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.components.media.MediaFile

class ChooseGalleryMaterialChildViewModel :
    BaseViewModel<ChooseGalleryMaterialChildArguments>() {
    lateinit var chooseGalleryMaterialData: ChooseGalleryMaterialData

    var selectedFile: MediaFile? = null
    var mediaFiles: List<MediaFile> = ArrayList()
}
