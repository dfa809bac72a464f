/*
 * Reopens the most recent draft on a background coroutine and reports the outcome through the
 * worker callback. It takes no real parameter: DraftManager picks the last draft. MV drafts go
 * straight to CreateManager.startMV, with no night-mode branch and no id or title adjustment.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result
import tv.solrozo.components.database.DraftOpenType
import tv.solrozo.modules.solrozo.create.components.CreateManager

class OpenPendingDraftWorker : AsyncModelWorker<EmptyModel, EmptyModel>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = false
    override fun paramClass() = EmptyModel::class

    override fun executeModel(
        param: EmptyModel,
        callback: (Result<EmptyModel, Throwable>) -> Unit
    ): (cause: Throwable) -> Unit {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            try {
                // No last draft throws DefaultBusinessException, delivered through the catch as an
                // error result.
                val draft = DraftManager.findLastDraft() ?: throw DefaultBusinessException()
                when (draft.type) {
                    DraftOpenType.MV -> {
                        val mvDraft = DraftManager.readMvDraft(draft.localId) ?: throw DefaultBusinessException()
                        CreateManager.startMV(mvDraft, null, true)
                    }
                    // Edit drafts do nothing but still reach the success callback.
                    DraftOpenType.Edit -> {
                    }
                }
                callback(Result(EmptyModel()))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }
        // Cancelling wraps the cause in a CancellationException and cancels this call's scope.
        return { cause -> scope.cancel(CancellationException(null, cause)) }
    }
}
