/*
 * Adapts Worker's string interface to typed models: the incoming string is parsed into paramType,
 * passed to the typed doAction, and any result is serialized back to a string.
 */
package tv.solrozo.base

import tv.solrozo.navigation.Worker
import kotlin.reflect.KClass

abstract class ModelWorker<ParamType:BaseModel,
        ResultType:BaseModel>:Worker()
{
    override fun doAction(param:String):String?
    {
        val param1=BaseModel.createOrNull(paramType,
            param)
        // an unparsable parameter yields no result
        return param1?.let{doAction(it)}?.toJsonString()
    }

    /**
     * Tells the string overload which model class to parse the parameter into.
     */
    abstract val paramType:KClass<ParamType>
    abstract fun doAction(param:ParamType):ResultType?
}
