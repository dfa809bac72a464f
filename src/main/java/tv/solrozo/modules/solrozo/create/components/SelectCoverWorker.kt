/*
 * Runs cover selection as an async worker: it sets up the renderer, opens the cover picker for the
 * image at the param's uri with its width and height, and sends the picker's saved bitmap to the
 * cover of the work with the param's id. executeModel returns a function that cancels the launched
 * work and passes the given error as the cause.
 */
package tv.solrozo.modules.solrozo.create.components

import android.net.Uri
import android.graphics.Bitmap
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ui.work.SelectCoverArguments
import tv.solrozo.components.ui.work.SelectCoverFragment
import tv.solrozo.components.ui.work.SelectCoverFragmentDelegate
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.renderer.Renderer

class SelectCoverWorker : AsyncModelWorker<SelectCoverParam, EmptyModel>() {
    override fun paramClass(): KClass<SelectCoverParam> =
        SelectCoverParam::class

    override fun isRetryable(): Boolean =
        true
    override fun isCacheable(): Boolean =
        true
    override fun isForeground(): Boolean =
        true
    override fun isExclusive(): Boolean =
        false

    override fun executeModel(param: SelectCoverParam, callback: (Result<EmptyModel, Throwable>) -> Unit): (Throwable) -> Unit {
        val scope = CoroutineScope(Dispatchers.Main)
        // The work runs on Default even though the scope is built with Main, and the scope is kept
        // so that the returned function can cancel it.
        scope.launch(Dispatchers.Default) {
            Renderer.setup()
            PageNavigator.openFragment(
                SelectCoverFragment::class.java,
                SelectCoverArguments(Uri.parse(param.uri), param.width, param.height)
            ) {
                it.delegate = object : SelectCoverFragmentDelegate {
                    override suspend fun saveCover(fragment: SelectCoverFragment, bitmap: Bitmap) {
                        MyWorkManager.updateCover(param.id, bitmap)
                    }
                }
            }
            // Success is reported as soon as openFragment returns, whether or not saveCover is
            // ever called.
            callback(Result(EmptyModel()))
        }
        return { e ->
            scope.cancel(CancellationException(null, e))
        }
    }
}
