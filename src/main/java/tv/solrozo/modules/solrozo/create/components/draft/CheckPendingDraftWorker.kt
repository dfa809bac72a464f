/*
 * Looks up the most recent draft on an IO coroutine and passes it to the callback as a
 * pending-draft result built from its local id, title and logo. Both a missing draft and a draft
 * of type Edit are reported as failures. Each call creates its own scope, and the function it
 * returns cancels that scope.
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
import tv.solrozo.components.database.DraftOpenType

class CheckPendingDraftWorker : AsyncModelWorker<EmptyModel, PendingDraftResultModel>() {

  override fun isCacheable(): Boolean {
    return false
  }

  override fun isExclusive(): Boolean {
    return false
  }

  override fun isForeground(): Boolean {
    return false
  }

  override fun paramClass(): KClass<EmptyModel> {
    return EmptyModel::class
  }

  override fun isRetryable(): Boolean {
    return false
  }

  override fun executeModel(
    param: EmptyModel,
    callback: (Result<PendingDraftResultModel, Throwable>) -> Unit
  ): (Throwable) -> Unit {
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      try {
        val draft = DraftManager.findLastDraft()
        // Throwing here sends both cases into the catch block, so the caller gets a failure Result
        // instead of an empty success.
        if (draft == null || draft.type == DraftOpenType.Edit) {
          throw Exception("No Draft")
        }
        callback(
          Result(
            PendingDraftResultModel(
              draft.localId,
              title = draft.title,
              logo = draft.logo,
            )
          )
        )
      } catch (e: Throwable) {
        callback(Result(e))
      }
    }
    // The throwable passed in becomes the cause of the cancellation, which stops the lookup if it
    // has not yet finished.
    return { e -> scope.cancel(CancellationException(null, e)) }
  }

}
