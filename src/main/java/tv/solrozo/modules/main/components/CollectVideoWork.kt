/*
 * Background job that marks a scene as collected by id. It reports itself as retryable, cacheable,
 * foreground and not exclusive, and reads its parameter as CollectSceneRequestBody. Each run gets
 * its own main-thread coroutine scope, so cancelling one run leaves the others untouched.
 */
package tv.solrozo.modules.main.components

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result
import tv.solrozo.components.work.CollectSceneRequestBody
import tv.solrozo.components.work.SceneManager

class CollectVideoWork : AsyncModelWorker<CollectSceneRequestBody, EmptyModel>() {
    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = true

    override fun isForeground(): Boolean = true

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<CollectSceneRequestBody> = CollectSceneRequestBody::class

    override fun executeModel(param: CollectSceneRequestBody, callback: (Result<EmptyModel, Throwable>) -> Unit): (cause: Throwable?) -> Unit {
        val scope = MainScope()
        scope.launch {
            try {
                // Checks or fetches the scene's current collected state first, then passes that
                // value to collectSuspend. Any throwable, including cancellation, reaches the
                // callback as a failed Result.
                val success = SceneManager.isCollectedOrFetch(param.id)
                SceneManager.collectSuspend(param.id, success)
                callback(Result(EmptyModel()))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }
        // The returned handler cancels the running work
        return { cause -> scope.cancel(CancellationException(null, cause)) }
    }
}
