/*
 * Worker that records one event, by name and attributes, through StatUtils.trackEvent on the IO
 * dispatcher. It reports an empty success or the caught error through the callback. Its flags mark
 * it as not retryable, not cacheable, not foreground and exclusive.
 */
package tv.solrozo.modules.unity.components

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.Result

class UnityEventPointCommand : AsyncModelWorker<UnityEventPointData, EmptyModel>() {
    private fun handleError(scope: CoroutineScope, e: Throwable) {
        scope.cancel(CancellationException(null, e))
    }

    override fun isRetryable() = false

    override fun isCacheable() = false

    override fun isForeground() = false

    override fun isExclusive() = true

    override fun paramClass() = UnityEventPointData::class

    override fun executeModel(
        param: UnityEventPointData,
        callback: (Result<EmptyModel, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // Null attributes become an empty map, so trackEvent is never handed null.
                StatUtils.trackEvent(param.name, param.attributes ?: emptyMap())
                callback(Result(EmptyModel()))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }
        // The returned function cancels this worker's own scope, with the given throwable as the
        // cause, which stops the launched coroutine if it is still running.
        return { e -> handleError(scope, e) }
    }
}
