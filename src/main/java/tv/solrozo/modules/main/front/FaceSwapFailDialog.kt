/*
 * Shows a cancelable centered dialog for a failed ProcessWork and hands the user's choice back to
 * the operator. Each button dismisses the dialog first, then passes the same task to onDelete or
 * onRetry. Tapping the fill container only dismisses.
 */
package tv.solrozo.modules.main.front

import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R

class FaceSwapFailDialog(fragment: FrontFragment, task: ProcessWork, operator: IFaceSwapFailOperator) : CenterDialog(
    fragment,
    R.layout.main_face_swap_fail_dialog,
    cancelable = true
) {
    init {
        findViewById<ConstraintLayout>(R.id.fill_container).setOnClickListener {
            dismiss()
        }

        val buttonCancel = findViewById<Button>(R.id.btn_cancel)
        val buttonConfirm = findViewById<Button>(R.id.btn_confirm)
        // Cancel deletes the task rather than only closing the dialog.
        buttonCancel.setOnClickListener {
            dismiss()
            operator.onDelete(task)
        }
        // Confirm goes through the debounced listener and asks the operator to retry this task.
        buttonConfirm.setDebouncedClickListener {
            dismiss()
            operator.onRetry(task)
        }
    }
}
