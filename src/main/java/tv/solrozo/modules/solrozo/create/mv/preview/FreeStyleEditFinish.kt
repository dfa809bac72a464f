/*
 * Completes free-style editing: reloads segments, unpauses playback unmuted at segment 0's frame,
 * then refreshes the preview state.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.freeStyleEditFinish() {
    segmentFragmentWrapper.requireFragment().loadSegments()
    viewModel.paused = !(true)
    presenter.previewUtils.setMuted(false)
    viewBindingHolder.bindingOrNull?.previewPlayerView?.seekToFrameAfterTransition(0)
    presenter.refreshPreviewState()
}
