/*
 * Confirm handler for the fill-all alert: it logs an AppLog event, dismisses the alert, then
 * starts the material auto-fill.
 */
package tv.solrozo.main.create.mv.preview

import com.bytedance.applog.AppLog
import tv.solrozo.library.ui.AlertView

/**
 * 预览界面选择一键填充的确定
 */
internal class PreviewFillAllConfirmListener(private val fragment: MVPreviewFragment) :
  Function1<AlertView, Unit> {
    override fun invoke(it: AlertView) {
        // 点击确认
        AppLog.onEventV3("preview_fillall_popup_yes")
        it.dismiss()
        fragment.autoFillAllMaterials()
    }
}
