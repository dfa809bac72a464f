/*
 * Starts a VLog through VideoManager with the parameter's type and keyword, and reports success
 * only when VideoManager's completion lambda receives null.
 */
package tv.solrozo.main.create.action

import kotlin.reflect.KClass

import tv.solrozo.base.ActionResult
import tv.solrozo.base.AsyncModelWorker
import tv.solrozo.main.create.component.VideoManager

class StartCustomVLogWorker : AsyncModelWorker<CustomVLogData, ActionResult>() {
    override fun doAction(param: CustomVLogData, callback: (result: ActionResult) -> Unit) {
        VideoManager.startVLog(param.type, param.keyword) {
            callback(ActionResult(it == null))
        }
    }

    override fun getParamType(): KClass<CustomVLogData> = CustomVLogData::class
}
