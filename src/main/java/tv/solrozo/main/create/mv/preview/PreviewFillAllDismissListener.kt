/*
 * Cancel handler for the fill-all alert, which only dismisses it.
 */
package tv.solrozo.main.create.mv.preview

import tv.solrozo.library.ui.AlertView

/**
 * 预览界面选择一键填充取消
 */
internal object PreviewFillAllDismissListener : Function1<AlertView, Unit> {
    override fun invoke(it: AlertView) {
        // 取消
        it.dismiss()
    }
}
