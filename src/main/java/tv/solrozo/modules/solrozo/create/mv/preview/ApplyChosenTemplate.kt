/*
 * Ends template application: clears the loading state, then either restarts playback unmuted from
 * the start or stays muted on the current segment's frame.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.view.View

internal fun MVPreviewFragment.applyChosenTemplate(callback: (Throwable?) -> Unit, keepPlaying: Boolean) {
    hideLoading()
    viewBindingHolder.bindingOrNull?.previewPlayerView?.let {
        it.visibility = View.INVISIBLE
    }
    // When the fragment is paused, player setup is skipped, but the callback still receives null.
    if (paused) {
        templateDownloading = false
        callback.invoke(null)
        return
    }
    viewModel.paused = !(keepPlaying)
    if (keepPlaying) {
        presenter.previewUtils.setMuted(false)
        player.seekTo(0.0)
    } else {
        // Stay muted and show the frame of the current segment
        presenter.previewUtils.setMuted(true)
        viewBindingHolder.bindingOrNull?.previewPlayerView?.seekToFrameAfterTransition(presenter.previewUtils.currentSegmentIndex)
    }
    templateDownloading = false
    callback.invoke(null)
}
