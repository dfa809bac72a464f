/*
 * Shows a bottom dialog that asks the user to accept the user agreement and privacy policy. Each
 * title in the subtitle can be tapped to open its configured link in a web screen in a new
 * activity. Close and cancel only dismiss the dialog, while the confirm button is exposed through
 * okButton for the caller to attach its own action. All views are wired once, from init.
 */
package tv.solrozo.modules.main.login

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.WebViewArguments
import tv.solrozo.components.ui.WebViewFragment
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R

class PrivacyPopupView(
    val activity: BaseVMActivity<*, *>
) : BottomDialog(activity, R.layout.main_privacy_popup_view) {

    /** 确定按钮 */
    var okButton: Button? = null

    init {
        this.setupViews()
    }

    /** 初始化视图 */
    private fun setupViews() {
        this.findViewById<AppCompatImageView>(R.id.close_image_view).setOnClickListener(this::onCloseClick)
        this.findViewById<Button>(R.id.cancel_button).setOnClickListener(this::onCancelClick)
        val subtitleTextView = this.findViewById<TextView>(R.id.subtitle_text_view)
        // The spans below use fixed character offsets into this string, so changing the text means
        // changing those offsets too.
        val subtitle = "《用户协议》和 《隐私政策》"
        val spannableString = SpannableString(subtitle)
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val arguments = WebViewArguments(ConfigManager.baseConfig.agreement.user_agreement)
                this@PrivacyPopupView.activity.pushScreenInNewActivity(WebViewFragment::class.java, arguments)
            }

            // Colors the link text blue and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_text_blue)
                ds.isUnderlineText = false
            }
        }
        val privacyAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val arguments = WebViewArguments(ConfigManager.baseConfig.agreement.privacy_agreement)
                this@PrivacyPopupView.activity.pushScreenInNewActivity(WebViewFragment::class.java, arguments)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_text_blue)
                ds.isUnderlineText = false
            }
        }
        // For this 14-character string, offsets 0 to 6 cover 《用户协议》 at indices 0 to 5, and offsets
        // 7 to 14 cover the space at index 7 plus 《隐私政策》. That leaves 和 at index 6 unlinked.
        spannableString.setSpan(userAgreementSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyAgreementSpan, 7, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        subtitleTextView.movementMethod = LinkMovementMethod.getInstance()
        subtitleTextView.text = spannableString
        this.okButton = this.findViewById(R.id.ok_button)
    }

    /** 关闭弹窗 */
    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    /** 取消 */
    private fun onCancelClick(view: View) {
        this.dismiss()
    }
}
