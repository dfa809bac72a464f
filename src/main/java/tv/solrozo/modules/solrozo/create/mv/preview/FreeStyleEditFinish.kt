package tv.solrozo.modules.solrozo.create.mv.preview

/**
 * Always resumes playing, unmuted, from segment 0, after segments reload.
 */
internal fun MVPreviewFragment.freeStyleEditFinish() {
    (segmentFragmentOf.fragment as MVEditSegmentMaterialFragment).loadSegments()
    viewModelOf.setPlaying(true)
    previewUtilsOf.player.mute(false)
    bindingHolderOf.binding?.previewPlayerView?.seekToFrameAfterTransition(0)
    presenterOf.refresh()
}
