/*
 * Center dialog for entering the teen-mode password. Commit only closes it when the field is not
 * empty. The dismiss callback hands the dialog and the field's current text to onFinish.
 */
package tv.solrozo.modules.main.setting

import androidx.appcompat.widget.AppCompatEditText
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R

/**
 * 青少年模式的密码设置页
 */
class AdolescentModelPasswordPopupView(
    val fragment: RootScreenFragment,
    val onFinish: (AdolescentModelPasswordPopupView, String) -> Unit
): CenterDialog(fragment, R.layout.main_setting_adolescent_mode_password) {
    private val passwordEditText: AppCompatEditText = requireViewById(R.id.password_edit_text)
    private val commitButton: Button = requireViewById(R.id.commit_button)

    init {

        commitButton.setOnClickListener {
            if (passwordEditText.text.toString().isNotEmpty()) {
                dismiss()
            }
        }

        // The text is read at dismiss time, so onFinish gets whatever the field holds at that
        // moment.
        dismissCallback = {
            onFinish(this, passwordEditText.text.toString())
        }
    }
}
