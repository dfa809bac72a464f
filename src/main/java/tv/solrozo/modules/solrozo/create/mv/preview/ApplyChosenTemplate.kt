package tv.solrozo.modules.solrozo.create.mv.preview

import android.view.View

internal fun MVPreviewFragment.applyChosenTemplate(callback: (Throwable?) -> Unit, keepPlaying: Boolean) {
    dismissLoading()
    getBindingHolderOf().binding?.previewPlayerView?.let {
        it.visibility = View.INVISIBLE
    }
    // Even when paused, clear the downloading flag and report success so the caller completes.
    if (isPausedOf()) {
        setTemplateDownloading(false)
        callback.invoke(null)
        return
    }
    getViewModelOf().setPlaying(keepPlaying)
    if (keepPlaying) {
        getPreviewUtilsOf().player.mute(false)
        // Playing restarts the template from its start, with sound.
        getPlayerOf().seekToSecond(0.0)
    } else {
        // Stay muted and show the frame of the current segment
        getPreviewUtilsOf().player.mute(true)
        getBindingHolderOf().binding?.previewPlayerView?.seekToFrameAfterTransition(getPreviewUtilsOf().currentSegmentIndex)
    }
    setTemplateDownloading(false)
    callback.invoke(null)
}
