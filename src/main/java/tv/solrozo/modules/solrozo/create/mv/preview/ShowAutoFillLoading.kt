/*
 * Resets the circle loading view's label and its progress to zero, and marks a preview restore as
 * pending.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.showAutoFillLoading() {
    viewBindingHolder.bindingOrNull?.circleLoadingView?.hide()
    viewBindingHolder.bindingOrNull?.circleLoadingView?.text = "正在提交填充任务..."
    viewBindingHolder.bindingOrNull?.circleLoadingView?.setProgress(0.0, false)
    previewRestorePending = true
}
