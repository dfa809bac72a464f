/*
 * Holds the preview screen's shared state. The work-scoped data and preview data source are
 * assigned after construction, and the derived getters read through to the work-scoped data on
 * every access.
 */
package tv.solrozo.main.create.mv.preview

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.mv.model.MVUserSegmentConfig
import tv.solrozo.main.create.mv.model.MVWorkScopedData
import tv.solrozo.renderer.PreviewDataSource
import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.renderer.mv.MvRenderContext
import tv.solrozo.renderer.renderer.mv.Segment

class MVPreviewViewModel : BaseViewModel<NoneArguments>() {

    /**
     * Must be assigned before any derived getter is read, otherwise lateinit access throws.
     */
    lateinit var mvWorkScopedData: MVWorkScopedData
    lateinit var previewDataSource: PreviewDataSource

    val renderContext: MvRenderContext
        get() = mvWorkScopedData.renderContext

    val argumentSet: ArgumentSet
        get() = mvWorkScopedData.argumentSet

    val segments: Array<Segment>
        get() = mvWorkScopedData.segments

    val userSegmentConfigs: List<MVUserSegmentConfig>
        get() = mvWorkScopedData.work.userConfig.segments

    val lyricsList = ArrayList<String>()
}
