/*
 * Checks sign-in state as an asynchronous model worker and shows a sign-in popup only when needed.
 * On the main coroutine scope it fetches SignInInfoRequest as a SingInModel, then builds
 * SignInPopupView over PageNavigator's root fragment if the user is not signed in. The outcome
 * reaches the caller as a BooleanResult through the callback. The returned function cancels that
 * coroutine, passing its throwable as the cancellation cause.
 */
package tv.solrozo.modules.main.components

import kotlin.reflect.KClass

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.modules.main.components.popup.SignInInfoRequest
import tv.solrozo.modules.main.components.popup.SignInPopupView
import tv.solrozo.modules.main.components.popup.SingInModel

class SignInPopupWorker : AsyncModelWorker<EmptyModel, BooleanResult>() {

    /**
     * The worker is retryable, cacheable and foreground but not exclusive; AsyncModelWorker
     * decides what these flags change.
     */
    override fun isRetryable(): Boolean =
        true

    override fun isCacheable(): Boolean =
        true

    override fun isForeground(): Boolean =
        true

    override fun isExclusive(): Boolean =
        false

    override fun paramClass(): KClass<EmptyModel> =
        EmptyModel::class

    /**
     * Calls back at most once: false when already signed in, without a root fragment or when the
     * request fails, otherwise true after the popup attempt.
     */
    override fun executeModel(param: EmptyModel, callback: (Result<BooleanResult, Throwable>) -> Unit): (Throwable?) -> Unit {
        // A new MainScope per call means each returned canceller stops only this call's coroutine,
        // and the popup is built on the main thread.
        val scope = MainScope()

        scope.launch {
            runCatching {
                val request = SignInInfoRequest()
                val response = NetworkManager.fetch(request, SingInModel::class)
                val model = response.data

                // Already signed in: no popup, and the caller is told so
                if (model.is_sign_in) {
                    callback(Result(BooleanResult(false)))
                    // Because runCatching is inline, this leaves the whole coroutine, so onSuccess
                    // never sends a second, true result.
                    return@launch
                }
                val context = PageNavigator.getRootFragment()
                if (context == null) {
                    callback(Result(BooleanResult(false)))
                    return@launch
                }
                SignInPopupView(context, model).show()
            }.onFailure {
                // Cancellation is rethrown rather than reported, so a cancelled call ends with no
                // callback at all.
                if (it is CancellationException) throw it
                callback(Result(BooleanResult(false)))
            }.onSuccess {
                callback(Result(BooleanResult(true)))
            }
        }
        return { e -> scope.cancel(CancellationException(null, e)) }
    }
}
