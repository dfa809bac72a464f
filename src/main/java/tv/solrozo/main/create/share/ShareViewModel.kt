/*
 * Holds the state of the share screen for ShareFragment and its presenter: the encoding state and
 * progress as LiveData, the recorder, the cover bitmap and the share flag. The renderContext,
 * argumentSet and work getters read from the scoped data that matches arguments.workType. Only the
 * matching lateinit field needs assigning, and it must be assigned before these getters are read,
 * or the access throws.
 */
package tv.solrozo.main.create.share

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.BaseViewModel
import tv.solrozo.main.create.model.Work
import tv.solrozo.main.create.model.WorkType
import tv.solrozo.main.create.mv.model.MVWorkScopedData
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.renderer.android.Recorder
import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.base.core.RenderContext

class ShareViewModel : BaseViewModel<ShareArguments>() {

    /**
     * Starting at None makes ShareFragment call presenter.startEncode on its first state delivery.
     */
    val encodingState = MutableLiveData<EncodingState>(EncodingState.None)
    /**
     * Progress starts at a random value from 5 to 10 inclusive, not at 0.
     */
    val progress = MutableLiveData((5..10).random())
    var recorder: Recorder? = null
    var cover: Bitmap? = null
    var draftId: Int = 0
    /**
     * Read in ShareFragment.onResume; when true, the screen closes instead of resuming encoding.
     */
    var hasShared = false
    val renderWorkData = RenderWorkData()
    lateinit var mvWorkScopedData: MVWorkScopedData
    lateinit var vLogWorkScopedData: VLogWorkScopedData

    val renderContext: RenderContext
        get() = when (arguments.workType) {
            WorkType.MV -> mvWorkScopedData.renderContext
            WorkType.VLog -> vLogWorkScopedData.renderContext
        }

    val argumentSet: ArgumentSet
        get() = when (arguments.workType) {
            WorkType.MV -> mvWorkScopedData.argumentSet
            WorkType.VLog -> vLogWorkScopedData.argumentSet
        }

    val work: Work
        get() = when (arguments.workType) {
            WorkType.MV -> mvWorkScopedData.work
            WorkType.VLog -> vLogWorkScopedData.work
        }
}
