/*
 * Shares a webpage from an H5 request to Weixin. executeModel shows ShareToWeixinPopupView on the
 * root fragment, and the scene picked there launches the share on a Main-dispatcher scope made for
 * this one call. The callback gets EmptyModel when the share call returns, or the thrown error.
 * The returned handler cancels that scope.
 */
package tv.solrozo.components.ui.h5

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.ui.video.player.ShareToWeixinPopupView
import kotlin.reflect.KClass

class H5ShareCommand : AsyncModelWorker<H5ShareData, EmptyModel>() {

    override fun isRetryable() = true

    override fun isCacheable() = false

    override fun isForeground() = false

    override fun isExclusive() = false

    override fun paramClass(): KClass<H5ShareData> = H5ShareData::class

    override fun executeModel(
        param: H5ShareData,
        callback: (Result<EmptyModel, Throwable>) -> Unit
    ): ((Throwable) -> Unit)? {
        val fr = PageNavigator.getRootFragment()
        // With no root fragment the popup cannot show, so the request fails at once and no cancel
        // handler is returned.
        if (fr == null) {
            callback(Result<EmptyModel, Throwable>(DefaultBusinessException()))
            return null
        }

        // One scope per call, so cancelling this request leaves other shares running.
        val scope = CoroutineScope(Dispatchers.Main)

        ShareToWeixinPopupView(fr) {
            launchShare(scope, param, callback, it)
        }.show()

        // Cancelling the worker cancels a share that is still running
        return {
            cancelWithError(scope, it)
        }
    }

    companion object {

        private fun launchShare(
            scope: CoroutineScope,
            data: H5ShareData,
            callback: (Result<EmptyModel, Throwable>) -> Unit,
            scene: WXShareScene
        ) = scope.launch {
            try {
                // The trailing lambda is empty; success is reported once this call returns without
                // throwing.
                ShareUtils.shareWebpageToWeixin(data.title, data.desc, data.url, data.icon, scene) {}
                callback(Result<EmptyModel, Throwable>(EmptyModel()))
            } catch (e: Throwable) {
                // Any throw, including a CancellationException raised here after the scope is
                // cancelled, is passed on as the failure.
                callback(Result<EmptyModel, Throwable>(e))
            }
        }

        private fun cancelWithError(scope: CoroutineScope, e: Throwable) {
            scope.cancel(CancellationException(null, e))
        }

    }

}
