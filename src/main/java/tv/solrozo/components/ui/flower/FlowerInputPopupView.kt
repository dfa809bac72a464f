/*
 * Bottom dialog that reads a typed flower count and passes it to giveClick only when it parses as
 * a positive integer. Otherwise it shows a toast and stays open.
 */
package tv.solrozo.components.ui.flower

import androidx.appcompat.widget.AppCompatEditText
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.R
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Button

class FlowerInputPopupView(
	val fragment: RootScreenFragment,
	val giveClick: (Int) -> Unit,
) : BottomDialog(fragment, R.layout.components_flower_input_popup_view) {

	init {
		initViews()
	}

	fun initViews() {
		val editText = findViewById<AppCompatEditText>(R.id.give_flower_edit_text)
		val button = findViewById<Button>(R.id.give_button)
		editText.requestFocus()
		button.setDebouncedClickListener {
			var flowerCount = 0
			// Empty, non-numeric or out-of-Int-range text throws inside runCatching and leaves
			// flowerCount at 0. That case then falls into the same rejection as zero or negative
			// input.
			runCatching {
				flowerCount = editText.text.toString().toInt()
			}
			if (flowerCount <= 0) {
				ToastUtils.showToast(BaseApplication.instance, "请输入鲜花数!")
				return@setDebouncedClickListener
			}
			// The dialog is dismissed before the callback runs, so giveClick acts after the dialog
			// closes.
			dismiss()
			giveClick.invoke(flowerCount)
		}
	}
}
