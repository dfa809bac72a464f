/*
 * Ends an edit-work flow by hiding loading and clearing the download flag.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.editWorkDismiss() {
    hideLoading()
    templateDownloading = false
}
