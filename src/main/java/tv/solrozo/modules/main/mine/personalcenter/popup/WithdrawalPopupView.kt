/*
 * Shows a centered withdrawal notice with an HTML description and three amounts, each prefixed
 * with a yuan sign. Both buttons dismiss the dialog before passing it to a delegate callback: the
 * cancel button calls onPopupShown and the continue button calls onPopupDismissed. The delegate
 * therefore always receives a dialog that is already dismissed.
 */
package tv.solrozo.modules.main.mine.personalcenter.popup

import android.annotation.SuppressLint
import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.mine.personalcenter.WithdrawalInfoResponse

@SuppressLint("SetTextI18n")
class WithdrawalPopupView(fragment: RootScreenFragment,
                                   withdrawalInfo: WithdrawalInfoResponse,
                                   delegate: WithdrawalPopupViewDelegate):
    CenterDialog(fragment, R.layout.main_mine_notice_of_withdrawal) {

    init {
        this.findViewById<tv.solrozo.libraries.ui.view.Button>(R.id.withdrawl_cancel_button).setOnClickListener {
            this.dismiss()
            delegate.onPopupShown(this)
        }
        this.findViewById<tv.solrozo.libraries.ui.view.Button>(R.id.withdrawl_continue_button).setOnClickListener {
            this.dismiss()
            delegate.onPopupDismissed(this)
        }
        val contentText = this.findViewById<AppCompatTextView>(R.id.withdrawal_content_text)
        val withdrawalZongJineTextView = this.findViewById<AppCompatTextView>(R.id.withdrawal_zongjine_text_view)
        val withdrawalDaikouJineTextView = this.findViewById<AppCompatTextView>(R.id.withdrawal_daikoujine_text_view)
        val withdrawalShijiJineTextView = this.findViewById<AppCompatTextView>(R.id.withdrawal_shijijine_text_view)

        // Every [em]…[/em] span with no opening bracket inside it is removed before legacy HTML
        // parsing, so "Fee[em]x[/em] due" becomes "Fee due".
        contentText.text = Html.fromHtml(withdrawalInfo.description.replace(Regex("\\[em][^\\[]*\\[/em]"), ""), Html.FROM_HTML_MODE_LEGACY)
        // The amount texts are shown as given, with no formatting beyond the prefix.
        withdrawalZongJineTextView.text = "¥" + withdrawalInfo.amount_text
        withdrawalDaikouJineTextView.text = "¥" + withdrawalInfo.tax_amount_text
        withdrawalShijiJineTextView.text = "¥" + withdrawalInfo.actual_amount_text
    }
}
