/*
 * Holds the cached video list, the shared selection data set by the presenter, and the video whose
 * crop result is awaited.
 */
package tv.solrozo.main.create.choosematerial.local

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.choosematerial.ChooseMaterialData
import tv.solrozo.main.io.MediaFile

public class ChooseMaterialLocalVideoViewModel : BaseViewModel<NoneArguments>() {
    var mediaFiles: List<MediaFile> = ArrayList()
    lateinit var chooseMaterialData: ChooseMaterialData
    var croppingMedia: MediaFile? = null
}
