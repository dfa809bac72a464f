/*
 * Holds the preview screen's state, and the presenter's onCreate assigns both lateinit fields.
 * renderContext and argumentSet read through vLogWorkScopedData, so using them before that
 * assignment throws.
 */
package tv.solrozo.main.create.vlog.preview

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.renderer.PreviewDataSource
import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.renderer.vlog.VLogRenderContext

class VLogPreviewViewModel: BaseViewModel<NoneArguments>() {
    lateinit var vLogWorkScopedData: VLogWorkScopedData
    lateinit var previewDataSource: PreviewDataSource

    val textList = ArrayList<String>()

    val renderContext: VLogRenderContext
        get() = vLogWorkScopedData.renderContext

    val argumentSet: ArgumentSet
        get() = vLogWorkScopedData.argumentSet
}
