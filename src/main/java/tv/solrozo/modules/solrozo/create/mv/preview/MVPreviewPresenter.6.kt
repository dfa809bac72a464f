package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.components.draft.model.RenderState
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils

class MVPreviewPresenter : BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {

    val dispatcher: HandlerDispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()
    lateinit var previewUtils: PreviewUtils
    val cacheDir: File = ApplicationProfile.cacheDir

    fun seekToIndex(index: Int) {
        // An index past the selected items wraps to the first segment.
        previewUtils.setSegmentIndex(if (index >= viewModel.selectedItems.size) 0 else index)
        viewModel.finishEvent.post(true)
    }

    fun refreshMaterialTab(index: Int) {
        if (previewUtils.goToSegmentAt(index)) {
            viewModel.successEvent.post(viewModel.tabState.value == MVPreviewOperationTab.Material)
        }
    }

    suspend fun autoFillAll(overwrite: Boolean, tag: Int?, keyword: String) {
        // onCompletion runs on success, error or cancellation and refreshes the preview on the
        // main-looper dispatcher. Errors are then handled by catch, so collect returns normally.
        previewUtils.autoFillAll(dispatcher, overwrite, tag, keyword)
            .onCompletion { withContext(dispatcher) { updatePreview() } }
            .catch { e -> onLoadError(e) }
            .collect { progress -> viewModel.autoFillProgress.post(progress) }
        // Logged after collection ends, even when an error was caught. A null tag is logged as -1.
        StatUtils.logEvent("auto_fill", mapOf("fill_all" to 1, "tag" to (tag ?: -1)))
    }

    suspend fun autoFillSegment(index: Int, tag: Int?, keyword: String) {
        previewUtils.autoFillSegment(index, segmentKeyAt(index), tag, keyword)
        StatUtils.logEvent("auto_fill", mapOf("fill_all" to 0, "tag" to (tag ?: -1)))
    }

    fun isSegmentUsable(index: Int): Boolean {
        return !SolrozoModule.instance.settings.isRestricted()
                && !isRendering()
                && !isSilent()
                && previewUtils.isSegmentTooShort(index)
    }

    fun autoRewrite(callWord: String, callback: () -> Unit) {
        viewModel.apply {
            viewModelScope.launch {
                loading.postValue(true)
                try {
                    val userConfig = draftData.draft.userConfig
                    userConfig.apply {
                        // Pending state is shown before the remote request so the preview reflects
                        // work in progress.
                        renderState = RenderState.pending()
                        show_ai_logo = true
                    }
                    refreshPreviewState()
                    val plan = requestRewritePlan(callWord)
                    userConfig.rewritePlan = plan

                    // 使用远程返回的标题/副标题，为 null 时沿用原有值
                    plan?.name?.let { name ->
                        userConfig.title = name
                        draftData.draft.title = name
                    }
                    plan?.subtitle?.let { userConfig.subtitle = it }
                    userConfig.renderState = RenderState.completed()
                    refreshPreviewState()
                    loading.postValue(false)
                    startDraftPreparation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onLoadError(e)
                    // On failure the draft is marked failed and the preview refreshed, so it stops
                    // showing the pending state set before the request.
                    draftData.draft.userConfig.renderState = RenderState.failed()
                    refreshPreviewState()
                } finally {
                    loading.postValue(false)
                    exportEnabled.postValue(false)
                    callback()
                }

            }
        }
    }
}
