/*
 * Parses a JSON parameter string into the worker's parameter model, runs the subclass's runModel
 * on it, and returns the outcome as an ActionResult JSON string. Failures come back as result
 * codes rather than as thrown exceptions.
 */
package tv.solrozo.base.screen

import kotlin.reflect.KClass
import org.json.JSONObject
import tv.solrozo.base.BaseModel

abstract class ModelWorker<ParamType : BaseModel, ResultType : BaseModel> : BaseModelWorker() {

    override fun process(param: String): String? {
        // -2: the parameter could not be parsed into the model class
        val item = BaseModel.parseClassOrNull(getModelClass(), param)
            ?: return ActionResult(-2).toJsonString()

        try {
            // A null result still reports code 0, just with no payload.
            val result = runModel(item)
            return ActionResult(0, result?.toJsonObject()).toJsonString()
        } catch (ae: ActionException) {
            // An ActionException passes its own code to the caller, and a missing message becomes
            // an empty string.
            return ActionResult(ae.code, null, ae.message ?: "").toJsonString()
        } catch (other: Throwable) {
            // -1: any other failure while running the model
            return ActionResult(
                -1,
                null,
                other.message ?: ""
            ).toJsonString()
        }
    }

    /**
     * Exceptions thrown here are caught by process and turned into codes, so implementations can
     * throw freely.
     */
    abstract fun runModel(param: ParamType): ResultType?

    abstract fun getModelClass(): KClass<ParamType>
}
