/*
 * Holds the share screen's state: LiveData for encoding state, progress, messages, navigation and
 * banners, plus plain fields for the draft, output, thumbnail, render data and recorder.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.libraries.utils.LiveEvent
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdBanner
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.renderer.android.Recorder

open class ShareGalleryViewModel : BaseViewModel<ShareGalleryArguments>() {

    val encodingState = MutableLiveData(EncodingState.None)
    /**
     * Progress starts at a random value from 5 to 10 inclusive, and UploadProgressCollector only
     * posts values above the current one, so this start acts as a floor.
     */
    val progress = MutableLiveData((5..10).random())
    val messageEvent = LiveEvent()
    val navigationEvent = LiveEvent()
    var outputPath: String? = null

    var videoReady = false
    lateinit var mvDraftScopedData: MVDraftScopedData
    var thumbnail: Bitmap? = null
    var renderWorkData: RenderWorkData? = null
    var recorder: Recorder? = null

    var exported = false
    var rendering = false
    var interactive = true

    var selectedIndex: Int? = null
    var title: String = ""
    val banners = MutableLiveData<List<AdBanner>>()
}
