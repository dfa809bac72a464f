/*
 * Shows a medal dialog on the main thread after an optional delay and tells the callback whether
 * it was shown. executeModel launches a coroutine in its own MainScope, waits, then asks
 * PageNavigator for the root fragment. With no fragment it reports false; otherwise it copies
 * every param field into MedalInfo, shows ShowMedalDialog and reports true.
 */
package tv.solrozo.modules.main.components

import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.modules.main.components.popup.MedalInfo
import tv.solrozo.modules.main.components.popup.ShowMedalDialog

class ShowUpgradePopupWorker : AsyncModelWorker<ShowUpgradePopupParam, BooleanResult>() {

    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = true

    override fun isForeground(): Boolean = true

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<ShowUpgradePopupParam> = ShowUpgradePopupParam::class

    override fun executeModel(
        param: ShowUpgradePopupParam,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        // A new scope per call means the returned canceller stops only this popup.
        val scope = MainScope()
        scope.launch {
            // A null delay counts as 0 ms, and 1500 waits 1.5 seconds; if the scope is cancelled
            // during this wait, the callback is never called.
            delay(param.delay_duration ?: 0)
            val activity = PageNavigator.getRootFragment()
            if (activity == null) {
                callback(Result(BooleanResult(false)))
                return@launch
            }
            val dialog = ShowMedalDialog(
                activity,
                MedalInfo(
                    param.id,
                    param.type,
                    param.name,
                    param.desc,
                    param.medal_url,
                    param.obtain_medal_url,
                    param.is_have,
                    param.scheme,
                    param.delay_duration,
                ),
                true
            )
            dialog.show()
            // True is reported as soon as show() returns, not when the dialog closes.
            callback(Result(BooleanResult(true)))
        }
        // Cancels the pending popup with the given cause
        return { e ->
            scope.cancel(CancellationException(null, e))
        }
    }
}
