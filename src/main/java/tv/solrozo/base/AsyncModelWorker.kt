/*
 * Adapts AsyncWorker's string-based doAction to typed models by parsing the parameter with
 * BaseModel.createOrNull using paramType and returning the result as its JSON string.
 */
package tv.solrozo.base

import kotlin.reflect.KClass
import tv.solrozo.navigation.AsyncWorker

abstract class AsyncModelWorker<ParamType: BaseModel, ResultType: BaseModel> : AsyncWorker() {
    override fun doAction(param: String, callback: (String?) -> Unit) {
        val p = BaseModel.createOrNull(paramType, param)
        // An unparseable parameter sends null to the callback without calling the typed doAction,
        // and a null result also sends null.
        p?.let { pp ->
            doAction(pp) { result ->
                callback(result?.toJsonString())
            }
        } ?: callback(null)
    }

    abstract fun doAction(param: ParamType, callback: (ResultType?) -> Unit)

    abstract val paramType: KClass<ParamType>
}
