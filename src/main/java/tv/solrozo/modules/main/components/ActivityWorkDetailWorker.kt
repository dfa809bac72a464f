/*
 * Opens the "activity/work_detail" route and returns an empty model. Both the activity id and the
 * work id from a WorkParam are passed as int extras. Unlike the select-song worker, it navigates
 * without any login check.
 */
package tv.solrozo.modules.main.components

import com.therouter.TheRouter
import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

class ActivityWorkDetailWorker : ModelWorker<WorkParam, EmptyModel>() {
    override fun getModelClass(): KClass<WorkParam> =
        WorkParam::class

    override fun isForeground(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return true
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

    override fun runModel(param: WorkParam): EmptyModel {
        // The extra keys are camelCase while the WorkParam fields are snake_case.
        TheRouter.build("activity/work_detail")
            .withInt("activityId", param.activity_id)
            .withInt("workId", param.work_id)
            .navigation()
        return EmptyModel()
    }
}
