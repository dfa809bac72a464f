/*
 * Centered dialog, opened from MineFragment, that tells the user how many flowers they received
 * and closes when its one button is tapped.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R

class HaveFlowerPopupView(fragment: MineFragment, val flowerCount: Int): CenterDialog(fragment, R.layout.main_mine_have_flower_popup_view) {

    init {
        // Views are bound once here, so the message reflects flowerCount as given at construction.
        this.setupViews()
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        val tipTextView: AppCompatTextView = this.requireViewById(R.id.tip_text_view)
        val okButton: Button = this.requireViewById(R.id.ok_button)

        // Literal message joined with the count, which is why the lint check is suppressed.
        tipTextView.text = "恭喜获得 $flowerCount" + "朵鲜花"
        okButton.setOnClickListener {
            this.dismiss()
        }
    }
}
