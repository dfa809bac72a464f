/*
 * Center dialog that shows a PayInfo title and description with cancel and confirm buttons. All
 * wiring happens in init. Tapping the outer container or cancel only dismisses. Confirm dismisses
 * and then runs onConfirm. The confirm label comes from submit_button_text when present, otherwise
 * from one of two fixed labels chosen by is_buy_diamond.
 */
package tv.solrozo.modules.solrozo.create.face

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R

class FaceDiamondShortageView(fragment: Fragment, payInfo: PayInfo, val onConfirm: () -> Unit) :
    CenterDialog(fragment, R.layout.solrozo_face_diamond_shortage_view, cancelable = true) {
    init {
        requireViewById<ConstraintLayout>(R.id.fill_container).setOnClickListener {
            dismiss()
        }

        val titleView = requireViewById<TextView>(R.id.tv_title)
        val contentView = requireViewById<TextView>(R.id.tv_content)

        val cancelButton = requireViewById<Button>(R.id.btn_cancel)

        val confirmButton = requireViewById<Button>(R.id.btn_confirm)

        titleView.text = payInfo.title
        contentView.text = payInfo.desc

        // Null or blank text falls through. A null is_buy_diamond counts as false and gives the
        // plain label.
        if (!payInfo.submit_button_text.isNullOrBlank()) {
            confirmButton.text = payInfo.submit_button_text
        } else if (payInfo.is_buy_diamond == true) {
            confirmButton.text = "购买钻石"
        } else {
            confirmButton.text = "确定"
        }


        cancelButton.setOnClickListener {
            dismiss()
        }

        confirmButton.setDebouncedClickListener {
            // Dismissal runs first, so the dialog is already closed even if onConfirm throws.
            dismiss()
            onConfirm.invoke()
        }
    }
}
