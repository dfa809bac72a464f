/*
 * Fetches the user's sign-in info and shows the sign-in popup on the root fragment only when today
 * is not yet signed and that fragment's activity is still usable. The callback gets true only
 * after the popup is shown. It gets false when the user has already signed in, when there is no
 * usable screen, or when anything fails. The returned function cancels the request coroutine and
 * passes its throwable on as the cause.
 */
package tv.solrozo.modules.main.components.popup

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

class SignInPopupWorker : AsyncModelWorker<EmptyModel, BooleanResult>() {
  override fun isRetryable(): Boolean {
    return true
  }

  override fun isCacheable(): Boolean {
    return true
  }

  override fun isForeground(): Boolean {
    return true
  }

  override fun isExclusive(): Boolean {
    return false
  }

  override fun paramClass(): KClass<EmptyModel> {
    return EmptyModel::class
  }

  override fun executeModel(
    param: EmptyModel,
    callback: (Result<BooleanResult, Throwable>) -> Unit
  ): (Throwable) -> Unit {
    val coroutineScope = MainScope()
    coroutineScope.launch {
      try {
        val networkManager = NetworkManager
        val responseModel = networkManager.request(SignInInfoRequest(), SingInModel::class)

        val signInModel = responseModel.data

        // Already signed in today, so no popup is shown.
        if (signInModel.is_sign_in) {
          callback.invoke(Result(BooleanResult(false)))
          return@launch
        }

        val rootScreen = PageNavigator.getRootFragment()
        // A missing, detached or activity-less root fragment cannot host the dialog.
        if (rootScreen == null || rootScreen.isDetached || rootScreen.activity == null) {
          callback.invoke(Result(BooleanResult(false)))
          return@launch
        }

        val rootFragmentActivity = rootScreen.activity
        // The activity also has to be neither finishing nor destroyed before a dialog is attached
        // to it.
        if (rootFragmentActivity?.isFinishing == true || rootFragmentActivity?.isDestroyed == true) {
          callback.invoke(Result(BooleanResult(false)))
          return@launch
        }

        val signInPopupView = SignInPopupView(rootScreen, signInModel)
        signInPopupView.show()
      }
      catch (e: Throwable) {
        // A failed request or popup reports false; a cancellation reports nothing.
        if (e is CancellationException) throw e
        callback.invoke(Result(BooleanResult(false)))
        return@launch
      }

      // This is reached only after the dialog is shown.
      callback.invoke(Result(BooleanResult(true)))
    }

    // Cancelling the scope stops the pending request. The CancellationException is rethrown above,
    // so the callback is not invoked.
    return { coroutineScope.cancel(CancellationException(null, it)) }
  }
}
