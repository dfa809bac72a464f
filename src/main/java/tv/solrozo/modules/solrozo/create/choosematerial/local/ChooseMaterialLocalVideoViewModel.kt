/*
 * Per-screen state shared by the fragment and presenter for picking local videos.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import java.util.ArrayList
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.media.MediaFile
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData

class ChooseMaterialLocalVideoViewModel : BaseViewModel<NoneArguments>() {
    /**
     * Set in the presenter's onCreate; reading it before then throws.
     */
    lateinit var chooseMaterialData: ChooseMaterialData
    var selectedFile: MediaFile? = null
    var mediaFiles: List<MediaFile> = ArrayList()
}
