/*
 * Sets up the preview data source, saves the draft, then signals exit.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun autoFillAllFinish(owner: MVPreviewPresenter) {
    owner.previewDataSource.setup()
    owner.doSaveDraft(null)
    owner.viewModel.exitEvent.increment()
}
