/*
 * Hides the loading indicator after free-style editing, leaving other state unchanged.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.freeStyleEditDismissLoading() {
    hideLoading()
}
