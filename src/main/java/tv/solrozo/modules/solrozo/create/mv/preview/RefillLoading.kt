/*
 * Hides the circular loading view, resets its text and progress to zero, and marks a preview
 * restore as pending, even without a binding.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun refillLoading(owner: MVPreviewFragment) {
    owner.viewBindingHolder.bindingOrNull?.circleLoadingView?.hide()
    owner.viewBindingHolder.bindingOrNull?.circleLoadingView?.text = "正在提交填充任务..."
    owner.viewBindingHolder.bindingOrNull?.circleLoadingView?.setProgress(0.0, false)
    owner.previewRestorePending = true
}
