package tv.solrozo.modules.ktv.home.popup

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.modules.ktv.databinding.KtvHomeInputPasswordPopupViewBinding

/**
 * Asks for the three-part code of a private room. OK joins the three inputs into one number,
 * closes the popup and passes the number on; cancel only closes.
 */
class InputPasswordPopupView private constructor(
    fragment: RootScreenFragment,
    private val binding: KtvHomeInputPasswordPopupViewBinding,
    keyboardCall: (InputPasswordPopupView, EditText) -> Unit,
    onOkButtonClicked: (InputPasswordPopupView, Int) -> Unit
) : CenterDialog(fragment, binding.root) {

    constructor(
        fragment: RootScreenFragment,
        keyboardCall: (InputPasswordPopupView, EditText) -> Unit,
        onOkButtonClicked: (InputPasswordPopupView, Int) -> Unit
    ) : this(fragment, KtvHomeInputPasswordPopupViewBinding.inflate(fragment.layoutInflater), keyboardCall, onOkButtonClicked)

    private val inputs = listOf(binding.inputEditText1, binding.inputEditText2, binding.inputEditText3)

    init {
        // A filled input moves the cursor on to the next one.
        inputs.forEachIndexed { index, editText ->
            editText.doAfterTextChanged {
                if (!it.isNullOrEmpty()) {
                    inputs.getOrNull(index + 1)?.requestFocus()
                }
            }
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.okButton.setOnClickListener {
            // Nothing happens until every input holds a part of the code.
            if (inputs.any { it.text.isNullOrEmpty() }) {
                return@setOnClickListener
            }
            val code = inputs.joinToString("") { it.text.toString() }.toIntOrNull() ?: return@setOnClickListener
            dismiss()
            onOkButtonClicked(this, code)
        }
        // Runs once the dialog is on screen, so the keyboard opens on the first input.
        binding.inputEditText1.post {
            binding.inputEditText1.requestFocus()
            keyboardCall(this, binding.inputEditText1)
        }
    }
}
