package tv.solrozo.modules.solrozo.create.mv.preview

internal fun MVPreviewFragment.showAutoFillLoading() {
    bindingHolderOf.binding?.circleLoadingView?.hide()
    bindingHolderOf.binding?.circleLoadingView?.setText("正在提交填充任务...")
    // Reset progress to zero so an earlier run's value doesn't show.
    bindingHolderOf.binding?.circleLoadingView?.setProgress2(0.0, false)
    setPreviewRestorePending(true)
}
