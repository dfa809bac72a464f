/*
 * Sends a DeleteWorkRequest built from the given Video through NetworkManager and reports the
 * outcome as an ActionResult.
 */
package tv.solrozo.main.create.action

import kotlin.reflect.KClass
import tv.solrozo.base.ActionResult
import tv.solrozo.base.AsyncModelWorker
import tv.solrozo.base.EmptyModel
import tv.solrozo.main.base.model.Video
import tv.solrozo.main.create.component.DeleteWorkRequest
import tv.solrozo.network.NetworkManager

class DeleteWorkWorker : AsyncModelWorker<Video, ActionResult>() {
    override fun getParamType(): KClass<Video> = Video::class

    override fun doAction(param: Video, callback: (ActionResult) -> Unit) {
        val request = DeleteWorkRequest(param)
        NetworkManager.send<EmptyModel>(request, EmptyModel::class) {
            try {
                // Success depends only on get() completing without throwing. Any Throwable becomes
                // a false result, and the returned body is ignored.
                it.get()
                callback(ActionResult(true))
            } catch (e: Throwable) {
                callback(ActionResult(false))
            }
        }
    }
}
