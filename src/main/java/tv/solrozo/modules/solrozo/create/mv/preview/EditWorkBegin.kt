/*
 * Starts an edit-work flow: shows loading and marks a template download as active.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.editWorkBegin() {
    showLoading()
    templateDownloading = true
}
