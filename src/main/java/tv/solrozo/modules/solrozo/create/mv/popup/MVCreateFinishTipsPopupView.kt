/*
 * Shows a centered tips dialog with a do-not-prompt checkbox and two buttons; each button closes
 * the dialog and passes the checkbox's current state to its own callback.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R

class MVCreateFinishTipsPopupView(
    fragment: RootScreenFragment,
    onDismiss: (Boolean) -> Unit,
    onBuyVip: (Boolean) -> Unit,
): CenterDialog(fragment, R.layout.solrozo_create_mv_finish_tips_popup_view, false) {
    /**
     * Initialized as a property before init runs, so the listeners below can read it.
     */
    val noPromptCheckBox: AppCompatCheckBox = requireViewById<AppCompatCheckBox>(R.id.no_prompt_button)

    init {

        val noPromptTextView = requireViewById<TextView>(R.id.no_prompt_text)
        // Tapping the text label toggles the box, so the label acts as part of the checkbox.
        noPromptTextView.setOnClickListener {
            noPromptCheckBox.toggle()
        }

        val closeButton = requireViewById<Button>(R.id.close_button)
        closeButton.setOnClickListener {
            dismiss()
            onDismiss(noPromptCheckBox.isChecked)
        }

        val buyVipButton = requireViewById<Button>(R.id.buy_vip_button)
        buyVipButton.setOnClickListener {
            dismiss()
            onBuyVip(noPromptCheckBox.isChecked)
        }

    }

}
