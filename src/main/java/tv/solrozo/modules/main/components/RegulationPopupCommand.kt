/*
 * Fetches the activity rules for a popup type and shows them in a RegulationPopupView over the
 * root fragment, then reports through the callback whether the popup was shown. executeModel
 * starts this work on its own main-thread coroutine and hands back a function that cancels it.
 */
package tv.solrozo.modules.main.components

import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.modules.main.components.popup.ActivityRuleRequest
import tv.solrozo.modules.main.components.popup.ActivityRuleResponse
import tv.solrozo.modules.main.components.popup.RegulationPopupView

class RegulationPopupCommand : AsyncModelWorker<RegulationPopupData, BooleanResult>() {

    fun allowGuest(): Boolean = true

    fun needLogin(): Boolean = false

    fun isEnabled(): Boolean = true

    fun needConfirm(): Boolean = false

    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = true

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<RegulationPopupData> = RegulationPopupData::class

    override fun executeModel(
        param: RegulationPopupData,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        // Each call makes its own scope, so cancelling one call leaves other calls' popups
        // untouched.
        val scope = MainScope()
        scope.launch {
            try {
                // With no root fragment there is nothing to attach the popup to, so it reports
                // false and sends no request.
                val core = PageNavigator.getRootFragment() ?: run {
                    callback(Result(BooleanResult(false)))
                    return@launch
                }

                val request = ActivityRuleRequest(param.type)
                val response = NetworkManager.sendRequest(
                    request,
                    ActivityRuleResponse::class
                ).data
                // The popup is shown before true is reported, so a throw from show() reaches the
                // catch and reports false instead.
                RegulationPopupView(core, response).show()
                callback(Result(BooleanResult(true)))
            } catch (e: Throwable) {
                callback(Result(BooleanResult(false)))
            }
        }
        // The given throwable becomes the cancellation cause; if the scope is cancelled before the
        // coroutine starts, the body never runs and the callback is never called.
        return { e -> scope.cancel(CancellationException(null, e)) }
    }
}
