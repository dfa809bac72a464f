/*
 * Holds state shared by the material picker: the selected file, the upload title and description,
 * and LiveData for progress, compression state (starting at None) and the changed item index.
 */
package tv.solrozo.modules.solrozo.scene

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.media.MediaFile

class UploadChooseMaterialViewModel : BaseViewModel<NoneArguments>() {

    var selectedFile: MediaFile? = null
    var mediaFiles: List<MediaFile> = emptyList()

    val progress = MutableLiveData<Double>(0.0)
    val compressState = MutableLiveData(CompressState.None)
    val changedIndex = MutableLiveData<Int>()

    var title : String = ""
    var description: String = ""
}
