/*
 * Shows a centred consent dialog whose body text turns the bracketed agreement and privacy policy
 * titles into orange tappable links. Four caller callbacks fire from the agree and disagree
 * buttons and from the two links, and each one receives this dialog itself.
 */
package tv.solrozo.privacy

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import tv.solrozo.R
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button

class PrivacyDialog(
    parentActivity: AppCompatActivity,
    val onAgreeButtonClicked: (PrivacyDialog) -> Unit,
    val onDisargeeButtonClicked: (PrivacyDialog) -> Unit,
    val onShowPrivacyButtonClicked: (PrivacyDialog) -> Unit,
    val onShowArgeementButtonClicked: (PrivacyDialog) -> Unit
) : CenterDialog(parentActivity, R.layout.app_privacy_dialog, false) {

    init {
        initViews()
    }

    /**
     * The layout must contain content_text_view, agree_button and disagree_button, since each is
     * looked up with requireViewById.
     */
    private fun initViews() {
        val contentLabel = this.requireViewById<TextView>(R.id.content_text_view)
        contentLabel.text = buildContentText()
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans,
        // so the two links would do nothing.
        contentLabel.movementMethod = LinkMovementMethod.getInstance()

        this.requireViewById<tv.solrozo.libraries.ui.view.Button>(R.id.agree_button).setOnClickListener {
            onAgreeButtonClicked(this)
        }

        this.requireViewById<Button>(R.id.disagree_button).setOnClickListener {
            onDisargeeButtonClicked(this)
        }
    }

    fun buildContentText(): SpannableString {
        val originalText = "请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于:为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n你可阅读《服务协议》和《隐私政策》了解详细信息。如果你同意,请点击下面按钮开始接受我们的服务。"
        val spannable = SpannableString(originalText)
        // The end offset is start plus 6, the length of 《服务协议》 with both brackets, so the link
        // covers the whole bracketed title; searching with the brackets finds the later bracketed
        // title, not the plain quoted name earlier in the sentence.
        spannable.setSpan(
            object : ClickableSpan()
            {
                override fun onClick(widget: View) {
                    onShowArgeementButtonClicked(this@PrivacyDialog)
                }

            },
            originalText.indexOf("《服务协议》"),
            originalText.indexOf("《服务协议》") + 6,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            object : ClickableSpan()
            {
                override fun onClick(widget: View) {
                    onShowPrivacyButtonClicked(this@PrivacyDialog)
                }

            },
            originalText.indexOf("《隐私政策》"),
            originalText.indexOf("《隐私政策》") + 6,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // These colour spans reuse the link ranges, and the colour is resolved through the
        // application instance rather than the dialog's context.
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_orange)), originalText.indexOf("《服务协议》"), originalText.indexOf("《服务协议》") + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_orange)), originalText.indexOf("《隐私政策》"), originalText.indexOf("《隐私政策》") + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable
    }
}
