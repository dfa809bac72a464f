/*
 * Prompts a logged-in user who has neither VIP nor SVIP to buy or renew VIP before singing the
 * high-quality audio version. showPopupIfNeeded turns those other users away through cancelBlock,
 * then asks the server whether to prompt. When the server says yes, okBlock runs and the dialog is
 * built, with wording chosen by vip_expired. Cancel dismisses the dialog and calls cancelBlock,
 * buy dismisses it and defers to UserInfoManager, and the agreement text opens an h5 page with the
 * payment agreement URL.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import org.json.JSONObject
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R

/**
 * 高清音频VIP提示弹窗
 */
internal class HDAudioPopupView(val fragment: RootScreenFragment, private val vipExpired: Boolean) : CenterDialog(fragment, R.layout.solrozo_create_mv_hd_audio_popup_view) {
    /**
     * Assigned in initViews during construction. showPopupIfNeeded then replaces its click handler
     * after building the dialog, so it must stay public and be set before show is called.
     */
    lateinit var cancelBtn: Button

    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val titleTextView = findViewById<AppCompatTextView>(R.id.title_text_view)
        val agreementTextView = findViewById<AppCompatTextView>(R.id.agreement_text_view)
        cancelBtn = findViewById(R.id.cancel_btn)
        val buyVipBtn = findViewById<Button>(R.id.buy_vip_btn)

        val agreementText = SpannableString("查看《音画付费协议》")
        // Colors the text from index 2 to the end, so the two-character prefix keeps the default
        // color and only the bracketed agreement title turns dark gray.
        agreementText.setSpan(ForegroundColorSpan((ContextCompat.getColor(fragment.requireContext(), tv.solrozo.base.R.color.base_text_dark_gray))), 2, agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementTextView.text = agreementText
        agreementTextView.setOnClickListener { openPaymentAgreement(it) }

        if (vipExpired) {
            titleTextView.text = "您的VIP已过期，是否续费唱高音质版本？"
            buyVipBtn.text = "续费VIP"
        } else {
            titleTextView.text = "您还不是音画VIP，是否购买VIP唱高音质版本？"
            buyVipBtn.text = "购买VIP"
        }

        buyVipBtn.setOnClickListener { onBuyVipClicked(it) }
    }

    companion object {
        fun openPaymentAgreement(view: View) {
            val param = JSONObject()
            param.put("url", ConfigManager.getBaseConfig().agreement.payment_agreement)
            param.put("shareHidden", true)
            PageNavigator.navigateToPage("main", "h5", param.toString())
        }

        /**
         * Every early exit calls cancelBlock. okBlock runs only when the server asks for the
         * popup, and cancelBlock may still run afterwards if the user taps cancel.
         */
        suspend fun showPopupIfNeeded(fragment: RootScreenFragment, okBlock: () -> Unit, cancelBlock: () -> Unit) {
            val accountManager = AccountManager
            if (!accountManager.isLoggedIn) {
                cancelBlock.invoke()
                return
            }

            val accountData = accountManager.accountData
            if (accountData != null && accountData.isVip) {
                cancelBlock.invoke()
                return
            }

            val accountData2 = accountManager.accountData
            if (accountData2 != null && accountData2.isSvip) {
                cancelBlock.invoke()
                return
            }

            val request = CheckPopupForSongRequest()
            // Only the status and vip_expired fields of the response data are used.
            val response = NetworkManager.send(request, CheckPopupForSongResponse::class).data

            if (response.status) {
                okBlock.invoke()
                val popupView = HDAudioPopupView(fragment, response.vip_expired)
                popupView.cancelBtn.setOnClickListener {
                    popupView.dismiss()
                    cancelBlock.invoke()
                }
                popupView.show()
            } else {
                cancelBlock.invoke()
            }
        }
    }

    /**
     * This handler does not call cancelBlock, so the caller gets no callback when the user chooses
     * to buy VIP.
     */
    private fun onBuyVipClicked(view: View) {
        dismiss()
        UserInfoManager.notifyNavigator(fragment.navigator, "K歌唱高音质版弹窗")
    }
}
