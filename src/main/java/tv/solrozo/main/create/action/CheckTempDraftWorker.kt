/*
 * Asynchronous worker that reports, through its callback, whether WorkManager finds a pending
 * draft.
 */
package tv.solrozo.main.create.action

import kotlin.reflect.KClass
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.solrozo.base.ActionResult
import tv.solrozo.base.AsyncModelWorker
import tv.solrozo.base.EmptyModel
import tv.solrozo.main.create.component.WorkManager

class CheckTempDraftWorker : AsyncModelWorker<EmptyModel, ActionResult>() {
    override fun getParamType(): KClass<EmptyModel> = EmptyModel::class

    override fun doAction(param: EmptyModel, callback: (ActionResult) -> Unit) {
        // The lookup runs in a GlobalScope coroutine, so doAction returns at once and the callback
        // later fires on a Default dispatcher thread, bound to no lifecycle.
        GlobalScope.launch {
            val draft = WorkManager.findPendingDraft()
            callback(ActionResult(draft != null))
        }
    }
}
