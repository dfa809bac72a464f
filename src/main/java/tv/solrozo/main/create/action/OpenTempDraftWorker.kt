/*
 * Looks up a pending draft on a background coroutine, loads its work data and starts the MV or
 * VLog flow in VideoManager depending on the loaded type. The callback gets true only when that
 * start call reports a non-null result, and false otherwise.
 */
package tv.solrozo.main.create.action

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import tv.solrozo.base.ActionResult
import tv.solrozo.base.AsyncModelWorker
import tv.solrozo.base.EmptyModel
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.mv.model.MVWork
import tv.solrozo.main.create.vlog.model.VLogWork

class OpenTempDraftWorker : AsyncModelWorker<EmptyModel, ActionResult>() {

    override fun doAction(
        param: EmptyModel,
        callback: (ActionResult) -> Unit,
    ) {
        // The coroutine is not tied to any caller's scope, so doAction returns at once and the
        // callback fires later from inside it.
        GlobalScope.launch {
            val draft = WorkManager.findPendingDraft()
            if (draft != null) {
                val entity = WorkManager.loadWorkData(draft)
                if (entity is MVWork) {
                    VideoManager.startMV(entity) {
                        // A null result from startMV is reported as failure.
                        callback.invoke(ActionResult(it != null))
                    }
                } else if (entity is VLogWork) {
                    VideoManager.startVLog(entity) {
                        callback.invoke(ActionResult(it != null))
                    }
                } else {
                    // Loaded data that is neither MVWork nor VLogWork is reported as failure.
                    callback.invoke(ActionResult(false))
                }
            } else {
                callback.invoke(ActionResult(false))
            }
        }
    }

    override fun getParamType(): KClass<EmptyModel> = EmptyModel::class

}
