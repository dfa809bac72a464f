/*
 * Opens the "activity/rule" route through TheRouter and returns an empty model. The activity id
 * comes from the id of a SelectSongParam and is sent as the "activityId" extra. The flag methods
 * give the ModelWorker base fixed answers, and this worker reports itself as not cacheable.
 */
package tv.solrozo.modules.main.components

import com.therouter.TheRouter
import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

class ActivityRuleWorker : ModelWorker<SelectSongParam, EmptyModel>() {
    override fun getModelClass(): KClass<SelectSongParam> =
        SelectSongParam::class

    override fun isForeground(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun isExclusive(): Boolean {
        return false
    }

    fun isAsync(): Boolean {
        return false
    }

    /**
     * Navigation is the only work done here; the returned EmptyModel carries no result back.
     */
    override fun runModel(param: SelectSongParam): EmptyModel {
        TheRouter.build("activity/rule")
            .withInt("activityId", param.id)
            .navigation()
        return EmptyModel()
    }
}
