package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.editWorkBegin() {
    beginEditing()
    // Stays set until editWorkApply or editWorkDismiss clears it.
    setTemplateDownloading(true)
}
