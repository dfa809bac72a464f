/*
 * After a one-second wait on the main thread, shows a GiveFlowerPopupView over PageNavigator's
 * root fragment, built from the given GiveFlowerParam. The worker reports itself as foreground and
 * never retried or cached. The callback always gets an empty success result, whether or not a
 * fragment was found. executeModel returns an error handler that cancels the coroutine scope, so a
 * popup still waiting out the delay is not shown.
 */
package tv.solrozo.modules.main.components

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.account.GiveFlowerParam
import tv.solrozo.modules.main.components.popup.GiveFlowerPopupView

class GiveFlowerPopupCommand : AsyncModelWorker<GiveFlowerParam,EmptyModel>(){
    override fun isRetryable(): Boolean = false

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = true

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<GiveFlowerParam> {
        return GiveFlowerParam::class
    }

    override fun executeModel(param: GiveFlowerParam, callback: (Result<EmptyModel, Throwable>) -> Unit): (Throwable) -> Unit {
        // A fresh scope for each call, so the returned handler cancels only this request.
        val cachedScope = MainScope()
        cachedScope.launch {
            // Cancelling during this wait skips both the popup and the callback.
            delay(1000)
            val currentFragment = PageNavigator.getRootFragment()
            // With no root fragment the request still reports success, just without a popup.
            if(null == currentFragment){
                callback(Result<EmptyModel,Throwable>(EmptyModel()))
                return@launch
            }
            GiveFlowerPopupView(currentFragment,param).show()
            callback(Result<EmptyModel,Throwable>(EmptyModel()))
        }

        return {e ->
            cancelScopeOnError(cachedScope,e)
        }
    }
    private fun cancelScopeOnError(scope: CoroutineScope,e: Throwable){
        scope.cancel(CancellationException(null, e))
    }

}
