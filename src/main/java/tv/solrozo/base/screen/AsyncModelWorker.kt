/*
 * Adapts a typed model worker to the string-based async contract. execute parses the JSON param
 * into paramClass(), hands the result to executeModel, and turns the Result that executeModel
 * reports into an ActionResult JSON string for the caller's callback.
 */
package tv.solrozo.base.screen

import kotlin.reflect.KClass
import tv.solrozo.base.BaseModel
import tv.solrozo.base.utils.Result

abstract class AsyncModelWorker<ParamType, ResultType> : BaseAsyncModelWorker() where ParamType: BaseModel, ResultType: BaseModel {
    /**
     * Success sends code 0 with the model as data. An ActionException sends its own code and
     * message, and any other throwable sends code -1; a null message becomes empty.
     */
    private fun toJsonCallback(callback: (String?) -> Unit, result: Result<ResultType, Throwable>) {
        try {
            val resultData = result.getOrThrow()
            callback(ActionResult(code = 0, data = resultData.toJsonObject()).toJsonString())
        } catch (th: ActionException) {
            callback(ActionResult(code = th.code, data = null, message = th.message ?: "").toJsonString())
        } catch (th: Throwable) {
            callback(ActionResult(code = -1, data = null, message = th.message ?: "").toJsonString())
        }
    }

    override fun execute(param: String, callback: (String?) -> Unit): ((Throwable) -> Unit)? {
        val realParam = BaseModel.parseClassOrNull(paramClass(), param)
        if (realParam == null) {
            callback(ActionResult(-2).toJsonString())
            return { discardError(it) }
        }
        return executeModel(realParam) { toJsonCallback(callback, it) }
    }

    abstract fun executeModel(param: ParamType, callback: (Result<ResultType, Throwable>) -> Unit): ((Throwable) -> Unit)?

    abstract fun paramClass(): KClass<ParamType>

    fun discardError(throwable: Throwable) {
    }
}
