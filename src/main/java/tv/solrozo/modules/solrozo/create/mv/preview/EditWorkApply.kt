package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.editWorkApply(autoPlay: Boolean, seekSegmentIndex: Int) {
    // When paused, skip the reload and playback but still clear the downloading flag.
    if (isPausedOf()) {
        setTemplateDownloading(false)
        return
    }
    (segmentFragmentOf.fragment as MVEditSegmentMaterialFragment).loadSegments()
    (templateFragmentOf.fragment as MVChooseTemplateFragment).notifyStyleAdapterChanged()
    viewModelOf.setPlaying(autoPlay)
    // Muted exactly when not auto-playing.
    presenterOf.setMuted(!autoPlay)
    bindingHolderOf.binding?.previewPlayerView?.seekToFrameAfterTransition(seekSegmentIndex)
    setTemplateDownloading(false)
    presenterOf.refresh()
}
