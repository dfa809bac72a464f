/*
 * Holds the state and helpers shared by the login screens: starting the WeChat login activity,
 * building the agreement text with two clickable links, and relaying the login result.
 * startWeChatLogin stores the caller's callback in pendingOnFinished. notifyLoginResult later
 * invokes that callback once with the current logged-in state and then clears it, so a second
 * notify with no new start does nothing.
 */
package tv.solrozo.modules.main.login

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.WebViewArguments
import tv.solrozo.components.ui.WebViewFragment
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.modules.main.R

object LoginScreenUtils {
    fun startWeChatLogin(onFinished: (isChanged: Boolean) -> Unit) {
        // The callback is stored before the activity check. Even when no activity is current it
        // stays pending, and a later notifyLoginResult still fires it.
        pendingOnFinished = onFinished

        val activity = BaseApplication.currentActivity ?: return

        activity.startActivity(
            Intent(activity, WeChatLoginActivity::class.java)
        )

        // Uses the enter animation for the new screen and 0 for no exit animation on the current
        // one.
        activity.overridePendingTransition(
            R.anim.main_login_navigation_enter, 0
        )
    }

    /**
     * Span offsets come from the lengths of the joined pieces, so the text and the offsets must be
     * changed together.
     */
    fun createPrivacySpannableString(navigator: BaseVMActivity<*, *>): SpannableString {
        val spannableString =
            SpannableString("我已阅读并同意" + "用户协议" + "和" + "隐私政策")

        // The first link covers characters 7 up to 11 (end exclusive), which are the four
        // characters after the 7-character prefix. Tapping it opens the user agreement URL from
        // ConfigManager in a web view in a new activity.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigator.pushScreenInNewActivity(
                        WebViewFragment::class.java,
                        arguments = WebViewArguments(
                            url = ConfigManager.baseConfig.agreement.user_agreement
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the link in the base blue color and removes the default underline.
                    ds.color =
                        ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_text_blue)
                    ds.isUnderlineText = false
                }
            }, "我已阅读并同意" .length,
            "我已阅读并同意用户协议".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The second link skips the one-character joiner at index 11 and covers 12 up to 16, the
        // end of the text. It opens the privacy agreement URL.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigator.pushScreenInNewActivity(
                        WebViewFragment::class.java,
                        arguments = WebViewArguments(
                            url = ConfigManager.baseConfig.agreement.privacy_agreement
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_text_blue)
                    ds.isUnderlineText = false
                }
            }, "我已阅读并同意用户协议和".length,
            ("我已阅读并同意用户协议和" + "隐私政策").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Returns false for every fragment.
     */
    fun canHandleBack(fragment: NavigatableFragment): Boolean {
        return false
    }

    /**
     * This is a single slot, so a new startWeChatLogin replaces any callback that has not fired
     * yet.
     */
    var pendingOnFinished: ((isChanged: Boolean) -> Unit)? = null

    fun notifyLoginResult() {
        // Modules are reinitialised before the callback runs.
        BaseApplication.instance.initModules()
        pendingOnFinished?.invoke(AccountManager.isLoggedIn())
        // Cleared after the call so the same callback fires at most once.
        pendingOnFinished = null
    }
}
