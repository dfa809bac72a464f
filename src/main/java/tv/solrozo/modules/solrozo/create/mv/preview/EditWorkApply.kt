/*
 * Applies an edited work: reloads segments and styles, sets pause and mute from autoPlay, seeks to
 * the chosen segment and refreshes the preview.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.editWorkApply(autoPlay: Boolean, seekSegmentIndex: Int) {
    // While paused, only the download flag is cleared.
    if (paused) {
        templateDownloading = false
        return
    }
    segmentFragmentWrapper.requireFragment().loadSegments()
    templateFragmentWrapper.requireFragment().notifyStyleAdapterChanged()
    viewModel.paused = !(autoPlay)
    presenter.previewUtils.setMuted(!autoPlay)
    viewBindingHolder.bindingOrNull?.previewPlayerView?.seekToFrameAfterTransition(seekSegmentIndex)
    templateDownloading = false
    presenter.refreshPreviewState()
}
