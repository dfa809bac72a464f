/*
 * Holds the share screen's state: encoding status, progress and one-shot events as observable
 * LiveData, plus plain fields for the rendered upload, draft data, thumbnail and recorder. Other
 * code reads and writes these fields directly, and mvDraftScopedData must be assigned before its
 * first read.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.libraries.utils.LiveEvent
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdBanner
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.renderer.android.Recorder

open class ShareActivityViewModel : BaseViewModel<ShareActivityArguments>() {
    var renderWorkData: RenderWorkData? = null
    var running: Boolean = false

    val encodingState = MutableLiveData(EncodingState.None)
    /**
     * Starts at a random value from 5 to 10 inclusive, so the bar never begins at zero.
     */
    val progressLiveData = MutableLiveData((5..10).random())
    val navigationEvent = LiveEvent()
    val messageEvent = LiveEvent()

    var uploaded: Boolean = false

    var interactive: Boolean = true

    var description: String = ""

    var outputPath: String? = null
    var completed = false

    val adBanners = MutableLiveData<List<AdBanner>>()

    lateinit var mvDraftScopedData: MVDraftScopedData
    var thumbnail: Bitmap? = null


    var recorder: Recorder? = null

    var lastProgress: Int? = null
}
