/*
 * Shows an alert dialog on the main thread, using the text and button label from
 * ShowBuyVipPopupData. executeModel launches in its own MainScope and reports its result through
 * the callback. It returns a canceller that cancels that scope. Tapping OK closes the dialog and
 * passes the root navigator to UserInfoManager.
 */
package tv.solrozo.modules.main.components

import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.libraries.ui.dialog.AlertDialog

class ShowBuyVipPopupCommand :
    AsyncModelWorker<ShowBuyVipPopupData, BooleanResult>() {
    /**
     * Worker flags are fixed: no retry and no caching, run in the foreground and not exclusive.
     */
    override fun isRetryable(): Boolean = false
    override fun isCacheable(): Boolean = false
    override fun isForeground(): Boolean = true
    override fun isExclusive(): Boolean = false
    override fun paramClass(): KClass<ShowBuyVipPopupData> {
        return ShowBuyVipPopupData::class
    }

    override fun executeModel(
        param: ShowBuyVipPopupData,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): (Throwable?) -> Unit {
        val coroutineScope = MainScope()

        coroutineScope.launch {
            val navigator = PageNavigator.getRootFragment()
            // With no root fragment, nothing can host the dialog, so nothing is shown and the
            // result is false.
            if (navigator == null) {
                callback(Result(BooleanResult(false)))
            } else {
                val builder = AlertDialog.Builder(navigator)
                builder.title = "提示"
                builder.content = param.text
                builder.okText = param.button_text
                // OK first dismisses the dialog, then notifies UserInfoManager with the captured
                // navigator's navigator and a fixed label.
                builder.onOkClick = {
                    it.dismiss()
                    UserInfoManager.notifyNavigator(navigator.navigator, "续费弹窗")
                }
                builder.build().show()
                // Reports true as soon as the dialog is shown, without waiting for the user to tap
                // OK.
                callback(Result(BooleanResult(true)))
            }
        }

        // Cancelling the model cancels its scope with the given error as cause.
        return { error ->
            coroutineScope.cancel(CancellationException(null, error))
        }
    }

}
