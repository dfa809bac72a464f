/*
 * Routes replies from Unity to callbacks registered by id. A caller stores a callback under an id
 * in the shared companion map. When runModel receives a UnityMessageResult with that id, it passes
 * the callback an ActionException Result if the code is nonzero, or a string Result otherwise. It
 * then drops the entry, so each registration answers one reply.
 */
package tv.solrozo.modules.unity.components

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ActionException
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.base.utils.Result
import kotlin.reflect.KClass

/**
 * 来自 Unity 的回调执行指令
 */
class UnityMessageCallbackCommand : ModelWorker<UnityMessageResult, EmptyModel>() {

    companion object {
        val instance = UnityMessageCallbackCommand()
        val callbacks = HashMap<String, (result: Result<String, ActionException>) -> Unit>()
    }

    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    override fun getModelClass(): KClass<UnityMessageResult> = UnityMessageResult::class

    /**
     * 注册回调方法
     * @param id 回调 id
     * @param callback 回调方法
     */
    fun registerCallback(id: String, callback: ((result: Result<String, ActionException>) -> Unit)) {
        // A repeated id replaces the earlier callback.
        callbacks[id] = callback
    }

    override fun runModel(param: UnityMessageResult): EmptyModel {
        callbacks[param.id]?.invoke(
            if (param.code != 0) {
                Result(ActionException(param.code, param.message ?: ""))
            } else {
                Result(param.result ?: "")
            }
        )
        callbacks.remove(param.id)
        return EmptyModel()
    }
}
