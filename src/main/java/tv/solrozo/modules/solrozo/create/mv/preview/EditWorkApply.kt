package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.editWorkApply(autoPlay: Boolean, seekSegmentIndex: Int) {
    // When paused, skip the reload and playback but still clear the downloading flag.
    if (isPausedOf()) {
        setTemplateDownloading(false)
        return
    }
    (getSegmentFragmentOf().fragment as MVEditSegmentMaterialFragment).loadSegments()
    (getTemplateFragmentOf().fragment as MVChooseTemplateFragment).notifyStyleAdapterChanged()
    getViewModelOf().setPlaying(autoPlay)
    // Muted exactly when not auto-playing.
    getPresenterOf().setMuted(!autoPlay)
    getBindingHolderOf().binding?.previewPlayerView?.seekToFrameAfterTransition(seekSegmentIndex)
    setTemplateDownloading(false)
    getPresenterOf().refresh()
}
