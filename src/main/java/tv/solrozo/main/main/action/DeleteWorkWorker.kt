/*
 * Takes only an EmptyModel. doAction posts a new WorkPublishEvent to the default EventBus and then
 * always returns a successful ActionResult.
 */
package tv.solrozo.main.main.action

import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.ActionResult
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.ModelWorker
import tv.solrozo.main.main.mine.WorkPublishEvent
import kotlin.reflect.KClass

class DeleteWorkWorker : ModelWorker<EmptyModel, ActionResult>() {
    override fun getParamType(): KClass<EmptyModel> {
        return EmptyModel::class
    }

    override fun doAction(param: EmptyModel): ActionResult {
        EventBus.getDefault().post(WorkPublishEvent())
        return ActionResult(true)
    }
}
