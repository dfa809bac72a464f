/*
 * Shows a centered dialog whose text field starts with the given name; the commit button passes
 * the dialog and the current text to onCommit, which must dismiss it if needed.
 */
package tv.solrozo.modules.main.mine

import android.view.WindowManager
import android.widget.EditText
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R

class EditNameDialog(
    fragment: RootScreenFragment,
    name: String,
    onCommit: (EditNameDialog, String) -> Unit,
) : CenterDialog(
    fragment,
    layoutResId = R.layout.main_mine_my_single_work_edit_name_dialog,
) {
    val editText: EditText = requireViewById(R.id.edit_text)
    val commitButton: Button = requireViewById(R.id.commit_button)

    init {
        editText.setText(name)

        commitButton.setOnClickListener {
            // A null text becomes an empty string, so onCommit always receives a non-null,
            // possibly empty, value.
            onCommit(this, editText.text?.toString() ?: "")
        }
    }

    fun focusEditText() {
        show()
        getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        editText.requestFocus()
    }
}
