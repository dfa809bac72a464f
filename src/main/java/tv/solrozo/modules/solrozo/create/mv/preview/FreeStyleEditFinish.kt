package tv.solrozo.modules.solrozo.create.mv.preview

/**
 * Always resumes playing, unmuted, from segment 0, after segments reload.
 */
internal fun MVPreviewFragment.freeStyleEditFinish() {
    (getSegmentFragmentOf().fragment as MVEditSegmentMaterialFragment).loadSegments()
    getViewModelOf().setPlaying(true)
    getPreviewUtilsOf().player.mute(false)
    getBindingHolderOf().binding?.previewPlayerView?.seekToFrameAfterTransition(0)
    getPresenterOf().refresh()
}
