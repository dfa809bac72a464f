/*
 * Shows a centered discount dialog for one membership product, with a per-second countdown on the
 * pay button that closes the dialog when it runs out. The init block fills the views from
 * VipDiscountPopupData, wires the close and pay buttons to dismiss first and then call their
 * callback, and starts the timer. The java.util.Timer ticks on its own thread, so text updates are
 * posted to the view, and dismissCallback is set to cancel the timer.
 */
package tv.solrozo.modules.main.buy

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.modules.main.R

class VipDiscountPopupView(
    fragment: RootScreenFragment,
    data: VipDiscountPopupData,
    onPayButtonClicked: (dialog: VipDiscountPopupView, product: MemberProduct) -> Unit,
    onCloseButtonClicked: (dialog: VipDiscountPopupView) -> Unit,
) : CenterDialog(
    fragment,
    R.layout.main_buy_vip_discount,
    false,
    true
) {
    private val payTextView = requireViewById<TextView>(R.id.pay_text_view)
    private var timer: Timer? = null

    init {
        dismissCallback = { cancelTimer() }
        val discountDescTextView = requireViewById<TextView>(R.id.discount_desc_text_view)
        discountDescTextView.text = data.product.discount_desc
        val discountPriceTextView = requireViewById<TextView>(R.id.discount_text_view)
        // discount_price is in hundredths, so 1990 shows as 19.9 and 2000 as 20, since #.## drops
        // trailing zeros.
        discountPriceTextView.text = DecimalFormat("#.##").format(data.product.discount_price / 100.0)
        val discountNewUserView = requireViewById<ImageView>(R.id.discount_new_user_view)
        discountNewUserView.visibility = if (data.newUser) View.VISIBLE else View.GONE

        val discountClose = requireViewById<ImageButton>(R.id.discount_close_button)
        discountClose.setOnClickListener {
            dismiss()
            onCloseButtonClicked(this)
        }

        val payButton = requireViewById<ImageButton>(R.id.pay_button)
        payButton.setOnClickListener {
            dismiss()
            onPayButtonClicked(this, data.product)
        }
        // Turns the relative countdown into an absolute end in epoch seconds, so the shown value
        // follows the clock even if ticks arrive late.
        startRecordTimer(System.currentTimeMillis() / 1000 + data.countdownSeconds)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startRecordTimer(countdownEnd: Long) {
        cancelTimer()
        timer = Timer()
        // The first tick runs at once (delay 0), then every 1000 ms.
        timer!!.schedule(object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                // With an end of 1000 and a current time of 997, the button shows 3S; at 1000 or
                // later the timer stops and the dialog closes.
                val remaining = countdownEnd - System.currentTimeMillis() / 1000
                if (remaining <= 0) {
                    cancelTimer()
                    dismiss()
                } else {
                    payTextView.post {
                        payTextView.text = "立即开会员(${remaining}S)"
                    }
                }
            }
        }, 0, 1000)
    }


}
