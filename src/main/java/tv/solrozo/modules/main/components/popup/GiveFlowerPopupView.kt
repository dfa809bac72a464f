package tv.solrozo.modules.main.components.popup

import android.annotation.SuppressLint
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.account.GiveFlowerParam
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.modules.main.databinding.MainGiveFlowerPopupViewBinding

/**
 * Tells the user that flowers were given: the param's text as the title and its amount as the
 * tip; the button closes it.
 */
class GiveFlowerPopupView(
    fragment: RootScreenFragment,
    param: GiveFlowerParam,
    private val binding: MainGiveFlowerPopupViewBinding =
        MainGiveFlowerPopupViewBinding.inflate(fragment.layoutInflater),
) : CenterDialog(fragment, binding.root) {

    init {
        setupViews(param)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews(param: GiveFlowerParam) {
        binding.titleTextView.text = param.text
        // For example, an amount of 3 shows "获得 3朵鲜花".
        binding.tipTextView.text = "获得 ${param.flowerAmount}朵鲜花"
        binding.okButton.setOnClickListener {
            dismiss()
        }
    }
}
