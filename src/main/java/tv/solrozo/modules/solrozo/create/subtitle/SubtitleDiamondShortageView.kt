/*
 * Shows a cancelable centered dialog that states how many diamonds are needed to buy uses of a
 * subtitle. showExchange chooses both the message and the confirm label. Confirm dismisses the
 * dialog and then calls onConfirm. Cancel and taps on the fill container only dismiss it.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R

class SubtitleDiamondShortageView(
    fragment: Fragment,
    showExchange: Boolean,
    missingCount: Int,
    val onConfirm: () -> Unit
) : CenterDialog(
    fragment,
    R.layout.solrozo_subtitle_diamond_shortage_view,
    cancelable = true,
) {
    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Dismissing first means the dialog is already closed when onConfirm runs, for example if
        // the callback opens another page.
        dismiss()
        onConfirm()
    }

    init {
        requireViewById<ConstraintLayout>(R.id.fill_container).setOnClickListener(::onDismissClick)

        val tvTitle = requireViewById<TextView>(R.id.tv_title)
        val tvContent = requireViewById<TextView>(R.id.tv_content)
        val btnCancel = requireViewById<Button>(R.id.btn_cancel)
        val btnConfirm = requireViewById<Button>(R.id.btn_confirm)

        // With missingCount 30, the text reads "需要30钻购买使用次数。". When showExchange is true it also
        // adds that the diamond balance is insufficient, and the confirm button becomes "购买钻石"
        // (buy diamonds).
        tvContent.text = if (showExchange) "需要${missingCount}钻购买使用次数，您的钻石不足。" else "需要${missingCount}钻购买使用次数。"

        if (showExchange) {
            btnConfirm.text = "购买钻石"
        } else {
            btnConfirm.text = "确定"
        }

        btnCancel.setOnClickListener(::onCancelClick)
        btnConfirm.setDebouncedClickListener(::onConfirmClick)
    }
}
