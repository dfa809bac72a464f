package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate

/**
 * Runs the new template to completion. Any failure is shown as an error and passed to jump on
 * the main thread, and the loading state is always cleared.
 */
internal suspend fun chooseTemplateApply(
    owner: MVPreviewFragment,
    newTemplate: MVConfigTemplate,
    existItemCount: Int,
    jump: (Throwable?) -> Unit,
    shouldBePlaying: Boolean
) {
    try {
        // Destroy the old player before the template and data source are replaced underneath it.
        owner.viewBindingHolder.bindingOrNull?.previewPlayerView?.destroy()
        owner.presenter.previewUtils.applyTemplate(newTemplate, existItemCount)
        owner.presenter.previewUtils.dataSource.setup()

        owner.presenter.doSaveDraft(null)

        // Only the main-thread step switches dispatcher. The work above runs on the caller's
        // context.
        withContext(Dispatchers.Main) {
            owner.applyChosenTemplate(jump, shouldBePlaying)
        }
    } catch (err: Throwable) {
        if (err is CancellationException) throw err
        owner.showError(err)
        withContext(Dispatchers.Main) { jump(err) }
    } finally {
        owner.hideLoading()
        owner.templateDownloading = false
    }
}
