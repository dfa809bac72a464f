/*
 * Holds share-screen state with no behavior of its own: the cover bitmap, render and upload flags,
 * draft data, caption, and LiveData for encoding state, progress percent, message and finish
 * events, and ad banners. The draft field is lateinit, so it must be set before it is read.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.libraries.utils.LiveEvent
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdBanner
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.renderer.android.Recorder

class ShareViewModel : BaseViewModel<ShareArguments>() {
    var bitmap: Bitmap? = null
    var uploading = false
    var saved = false
    var shareEnabled = true
    var recorder: Recorder? = null
    var outputPath: String? = null
    var rendered = false
    var draftId: Int? = null
    lateinit var mvDraftScopedData: MVDraftScopedData
    var caption = ""
    val encodingState = MutableLiveData<EncodingState>(EncodingState.None)
    /**
     * Progress starts at a random value from 5 to 10 inclusive.
     */
    val progress = MutableLiveData((5..10).random())
    val messageEvent = LiveEvent()
    val finishEvent = LiveEvent()
    var renderWorkData: RenderWorkData? = null
    val adBanners = MutableLiveData<List<AdBanner>>()
}
