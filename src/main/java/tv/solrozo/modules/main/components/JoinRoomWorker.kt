/*
 * Joins a room by sending the room id and code to the "ktv" module's room/join action, with
 * JoinRoomResponseHandler turning the reply into the callback result. No cancel hook is returned,
 * so a started join cannot be stopped here.
 */
package tv.solrozo.modules.main.components

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result
import kotlin.reflect.KClass

internal class JoinRoomWorker : AsyncModelWorker<JoinRoomParam, EmptyModel>() {
    override fun isRetryable(): Boolean = true

    override fun isForeground(): Boolean = true

    override fun isCacheable(): Boolean = true

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<JoinRoomParam> = JoinRoomParam::class

    override fun executeModel(
        param: JoinRoomParam,
        callback: (Result<EmptyModel, Throwable>) -> Unit
    ): ((Throwable) -> Unit)? {
        // room_type is not carried over; only id and code reach the ktv module.
        val model = JoinKtvRoomParam(param.room_id, param.code)
        val module = BaseApplication.instance.getModule("ktv")
        // Without that module the join fails at once, before any path is built.
        if (module == null) {
            callback(Result(DefaultBusinessException()))
            return null
        }
        ActionRouter.runAsyncAction(
            module.buildPagePath("room/join"),
            model.toJsonString(),
            false,
            false,
            false,
            JoinRoomResponseHandler(callback)
        )
        return null
    }
}
