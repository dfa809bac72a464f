/*
 * Shows a centered dialog offering two follow-up actions, AI generation or continuing auto fill;
 * each button closes the dialog and then runs its own callback, while a background tap only closes
 * it.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment

class AutoFillRefillLimitAlertView(
    fragment: MVPreviewFragment,
    val onAIGenerate: () -> Unit,
    val onContinueAutoFill: () -> Unit,
): CenterDialog(fragment, R.layout.solrozo_create_mv_work_refill_limit_alert_view, true, true) {
    init {
        val fillContainer = requireViewById<ConstraintLayout>(R.id.fill_container)
        // Closes without calling either callback.
        fillContainer.setOnClickListener {
            dismiss()
        }
        val aiGenerateButton = requireViewById<Button>(R.id.ai_generate_button)
        val continueAutoFillButton = requireViewById<Button>(R.id.continue_auto_fill_button)
        // In both buttons the dialog is dismissed before its callback runs.
        aiGenerateButton.setDebouncedClickListener {
            dismiss()
            onAIGenerate()
        }
        continueAutoFillButton.setDebouncedClickListener {
            dismiss()
            onContinueAutoFill()
        }
    }
}
