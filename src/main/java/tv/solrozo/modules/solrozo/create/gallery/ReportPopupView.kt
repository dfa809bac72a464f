/*
 * Centered report dialog over a fragment whose close and ok buttons both dismiss it; ok then also
 * shows a confirmation toast.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R

class ReportPopupView(val fragment: Fragment) : CenterDialog(
    fragment,
    R.layout.solrozo_report_popup_view
) {

    init {
        // Runs during construction, so the close and ok views must already be findable when the
        // dialog is created.
        bindListeners()
    }

    private fun bindListeners() {
        requireViewById<AppCompatImageView>(R.id.close_image_view).setOnClickListener { onCloseClicked(this, it) }
        requireViewById<Button>(R.id.ok_button).setOnClickListener { onOkClicked(this, it) }
    }

    private fun onCloseClicked(dialog: ReportPopupView, clickedView: View) {
        dialog.dismiss()
    }

    private fun onOkClicked(dialog: ReportPopupView, clickedView: View) {
        dialog.dismiss()
        // The toast uses the application instance rather than the fragment, and is shown after
        // dismissal.
        ToastUtils.showToast(BaseApplication.instance, "举报成功，请等待结果")
    }

}
