package tv.solrozo.modules.solrozo.create.mv.preview

/**
 * Shares showLoading() with the edit-work flows but leaves the template-downloading flag unset.
 */
internal fun MVPreviewFragment.freeStyleEditBegin() {
    showLoading()
}
