/*
 * Deletes the draft found by the parameter's workId on an IO coroutine and reports either an
 * EmptyModel or the thrown error through the callback. The returned function cancels that
 * coroutine, and all four flags answer false.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result

/**
 * 删除草稿
 */
class DeleteDraftWorker : AsyncModelWorker<OpenDraftData, EmptyModel>() {
  override fun paramClass(): KClass<OpenDraftData> {
    return OpenDraftData::class
  }

  override fun executeModel(
    param: OpenDraftData,
    callback: (result: Result<EmptyModel, Throwable>) -> Unit
  ): (e: Throwable) -> Unit {
    // Each call builds its own scope, so cancelling one request leaves the others running.
    val scope = CoroutineScope(Dispatchers.IO)
    run {
      scope.launch {
        try {
          // When no draft has this id, nothing is deleted and success is still reported.
          DraftManager.findDraftById(param.workId)?.delete()
          callback.invoke(Result(EmptyModel()))
        } catch (e: Throwable) {
          callback.invoke(Result(e))
        }
      }
    }
    return {
      cancelScopeOnError(scope, it)
    }
  }

  private fun cancelScopeOnError(scope: CoroutineScope, e: Throwable) {
    // The passed error becomes the cause of the cancellation, so the stopped coroutine can see why
    // it ended.
    scope.cancel(CancellationException(null, e))
  }

  override fun isRetryable(): Boolean {
    return false
  }

  override fun isCacheable(): Boolean {
    return false
  }

  override fun isForeground(): Boolean {
    return false
  }

  override fun isExclusive(): Boolean {
    return false
  }
}
