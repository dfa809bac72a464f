/*
 * Shows the loading indicator without touching the template-downloading flag.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.editWorkBeginEditing() {
    showLoading()
}
