/*
 * Applies a template the user picked to the preview: it downloads the template, hands it to the
 * presenter, rebuilds the preview data and then restarts playback on the UI thread. The slow steps
 * run in the caller's coroutine. A download failure goes straight to doneCallback, and the player
 * is left untouched. On success, showChosenTemplate either plays from the start with sound or
 * shows the current segment muted. It reports success last.
 */
package tv.solrozo.main.create.vlog.preview

import android.view.View

import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.component.RenderTemplateManager
import tv.solrozo.main.create.model.TemplateInfo

suspend fun applyChosenTemplate(
    fragment: VLogPreviewFragment,
    getRenderTemplateResponse: GetRenderTemplateResponse,
    doneCallback: (throwable: Throwable?) -> Unit,
    isPlaying: Boolean
) {
    try {
        val templateInfo = TemplateInfo(
            getRenderTemplateResponse.template_name,
            getRenderTemplateResponse.update_time
        )
        RenderTemplateManager.downloadTemplate(
            templateInfo,
            fragment.viewModel.vLogWorkScopedData.work.renderTemplateType,
            fragment.viewModel.vLogWorkScopedData.work.id
        )
    } catch (err: Throwable) {
        // Returning here keeps the current preview player alive when the download throws. Only the
        // error is reported.
        return doneCallback(err)
    }
    // The old player view is torn down before the presenter gets the new template and the data
    // source is set up again.
    fragment.previewPlayerView.destroy()
    fragment.presenter.setTemplate(getRenderTemplateResponse)
    fragment.viewModel.previewDataSource.setup()
    // When the fragment is detached, activity is null, so nothing is shown and doneCallback is
    // never called.
    fragment.activity?.runOnUiThread {
        showChosenTemplate(fragment, isPlaying, doneCallback)
    }
}

private fun showChosenTemplate(
    fragment: VLogPreviewFragment,
    isPlaying: Boolean,
    doneCallback: (throwable: Throwable?) -> Unit
) {
    fragment.hideLoadingView()

    fragment.isPlaying = isPlaying
    // The view stays hidden until the player's onStart in VLogPreviewFragment makes it visible
    // again.
    fragment.previewPlayerView.visibility = View.INVISIBLE
    if (isPlaying) {
        fragment.viewModel.previewDataSource.mute(false)
        fragment.videoPlayer.start(0.0)
    } else {
        fragment.viewModel.previewDataSource.mute(true)
        fragment.previewPlayerView.startFromSegmentAfterTransition(
            fragment.viewModel.vLogWorkScopedData.currentSegmentIndex
        )
    }
    doneCallback(null)
}
