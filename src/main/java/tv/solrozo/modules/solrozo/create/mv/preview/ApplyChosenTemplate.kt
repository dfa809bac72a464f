package tv.solrozo.modules.solrozo.create.mv.preview

import android.view.View

internal fun MVPreviewFragment.applyChosenTemplate(callback: (Throwable?) -> Unit, keepPlaying: Boolean) {
    dismissLoading()
    bindingHolderOf.binding?.previewPlayerView?.let {
        it.visibility = View.INVISIBLE
    }
    // Even when paused, clear the downloading flag and report success so the caller completes.
    if (isPausedOf()) {
        setTemplateDownloading(false)
        callback.invoke(null)
        return
    }
    viewModelOf.setPlaying(keepPlaying)
    if (keepPlaying) {
        previewUtilsOf.player.mute(false)
        // Playing restarts the template from its start, with sound.
        playerOf.seek(0.0)
    } else {
        // Stay muted and show the frame of the current segment
        previewUtilsOf.player.mute(true)
        bindingHolderOf.binding?.previewPlayerView?.seekToFrameAfterTransition(previewUtilsOf.currentSegmentIndex)
    }
    setTemplateDownloading(false)
    callback.invoke(null)
}
