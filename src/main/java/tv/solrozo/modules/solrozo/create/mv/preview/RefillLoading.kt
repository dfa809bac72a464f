package tv.solrozo.modules.solrozo.create.mv.preview

/**
 * Resets the loading view to hidden at zero progress and marks a preview restore as pending.
 */
internal fun refillLoading(owner: MVPreviewFragment) {
    owner.bindingNullable?.circleLoadingView?.hide()
    owner.bindingNullable?.circleLoadingView?.text = "正在提交填充任务..."
    owner.bindingNullable?.circleLoadingView?.setProgress2(0.0, false)
    owner.isPreviewRestorePending = true
}
