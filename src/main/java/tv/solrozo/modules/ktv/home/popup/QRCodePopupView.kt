/*
 * Centered dialog that shows a QR image loaded from qrCodeUrl under a fixed title, with cancel and
 * save buttons. Everything is set up in the init block; the image load goes through the fragment
 * so the request is tied to that fragment. Both buttons close the dialog, and only save notifies
 * the caller, and it does so after dismissing.
 */
package tv.solrozo.modules.ktv.home.popup

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.ktv.R

class QRCodePopupView(
    fragment: RootScreenFragment,
    qrCodeUrl: String,
    onSaveButtonClicked: () -> Unit
) : CenterDialog(
    fragment,
    R.layout.ktv_home_qr_code_popup_view,
) {
    init {
        findViewById<View>(R.id.qr_container).setRoundCornersDp(8F, BaseApplication.getInstance())
        findViewById<AppCompatTextView>(R.id.title_text_view)
            .text = "添加管理员微信\n完成认证即可创建歌厅"
        // Loads asynchronously, so the image view may stay empty until the request finishes.
        fragment.glideWithFragment()
            .load(qrCodeUrl)
            .into(findViewById<AppCompatImageView>(R.id.qr_code_image_view))
        findViewById<Button>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.save_button).setOnClickListener {
            // The dialog is dismissed before the callback, so the callback runs with the dialog
            // already closed.
            dismiss()
            onSaveButtonClicked()
        }

    }
}
