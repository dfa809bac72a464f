/*
 * Plays a work from a WorkPlayParam on the main thread by resolving the root fragment and a work
 * id and passing both to SingleWorkFragment.playWork. executeModel returns at once, the launched
 * coroutine reports through the callback, and the returned function cancels that coroutine. It is
 * marked retryable and foreground.
 */
package tv.solrozo.modules.main.components

import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.modules.main.components.work.SingleWorkFragment

class PlayVideoWorker : AsyncModelWorker<WorkPlayParam, EmptyModel>() {

    override fun isRetryable(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override fun isForeground(): Boolean {
        return true
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun paramClass(): KClass<WorkPlayParam> {
        return WorkPlayParam::class
    }

    override fun executeModel(param: WorkPlayParam, callback: (Result<EmptyModel, Throwable>) -> Unit): (Throwable?) -> Unit {
        // Each call gets its own MainScope, so cancelling one call leaves other calls running.
        val scope = MainScope()
        scope.launch {
            // Any failure, including a missing root fragment or missing ids, becomes a new
            // DefaultBusinessException, so callers see one error type and the original cause is
            // dropped.
            val error = try {
                val from = PageNavigator.getRootFragment() ?: throw DefaultBusinessException()
                // work_id takes precedence over id
                val workId = param.work_id ?: param.id ?: throw DefaultBusinessException()
                SingleWorkFragment.playWork(from, workId)
                callback.invoke(Result(EmptyModel()))
                // A null here marks success, so the error branch below does not run.
                null
            } catch (e: Throwable) {
                DefaultBusinessException()
            }
            if (error != null) {
                callback.invoke(Result(error))
            }
        }
        // The throwable given to the canceller becomes the cause of the CancellationException.
        return { scope.cancel(CancellationException(null, it)) }
    }

}
