/*
 * Lets Unity code run native actions and lets native code send messages to Unity. Incoming JSON is
 * decoded into a path and arguments and run through ActionRouter. The result goes back tagged with
 * the caller's id, either to the receiver's Callback method or as a return value. Outgoing
 * messages get a fresh UUID and register a reply handler under it with UnityMessageCallbackCommand
 * before going to the receiver's Message method.
 */
package tv.solrozo.modules.unity.components

import com.unity3d.player.UnityPlayer
import tv.solrozo.base.BaseModel
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.baseJson
import tv.solrozo.base.jsonToString
import tv.solrozo.base.screen.ActionException
import tv.solrozo.base.screen.ActionResult
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.utils.Result
import java.util.UUID

class UnityBridge {

    companion object {
        private const val TAG = "UnityBridge"
    }

    /**
     * Name of the Unity object that receives both callbacks and messages; the two method names
     * below pick its handler.
     */
    private val unityObject = "NativeMessageReceiver"
    private val unityCallbackMethod = "Callback"
    private val unityMessageMethod = "Message"

    /**
     * The reply reaches Unity later through Callback and carries callbackId, so Unity can match it
     * to its request.
     */
    fun asyncCommand(paramString: String, callbackId: String) {
        try {
            val param = baseJson().decodeFromString<UnityActionParam>(paramString)
            // Missing arguments become an empty JSON object, so the action always receives a JSON
            // string.
            val arguments = param.arguments?.jsonToString() ?: "{}"

            ActionRouter.runAsyncAction(
                param.path,
                arguments,
                true,
                false,
                false,
            ) { ret ->
                UnityPlayer.UnitySendMessage(
                    unityObject,
                    unityCallbackMethod,
                    UnityCallbackData(
                        id = callbackId,
                        result = ret
                    ).toJsonString()
                )
            }
        } catch (e: Throwable) {
            // If decoding or starting the action throws, Unity still gets a reply for callbackId,
            // with a serialized ActionResult(-1) as its result.
            UnityPlayer.UnitySendMessage(
                unityObject,
                unityCallbackMethod,
                UnityCallbackData(
                    id = callbackId,
                    result = ActionResult(-1).toJsonString()
                ).toJsonString()
            )
        }
    }

    /**
     * Always returns a JSON string: the action's result, or a serialized ActionResult(-1) on any
     * failure.
     */
    fun command(paramString: String): String {
        try {
            val param = baseJson().decodeFromString<UnityActionParam>(paramString)
            val arguments = param.arguments?.jsonToString() ?: "{}"

            // A null result is turned into an exception so that it falls into the same -1 fallback
            // as decoding errors.
            return ActionRouter.runAction(param.path, arguments, true, false, false) ?: throw RuntimeException("action result is null, path=${param.path}")
        } catch (e: Throwable) {
            return ActionResult(-1).toJsonString()
        }
    }

    /**
     * These getters are public because the public inline sendMessage functions cannot read private
     * properties.
     */
    fun getUnityObject() = unityObject
    fun getUnityMessageMethod() = unityMessageMethod

    inline fun <reified ParamType : BaseModel, reified ResultType : BaseModel> sendMessage(
        path: String,
        arguments: ParamType,
        noinline callback: (Result<ResultType, ActionException>) -> Unit,
    ) {
        // The random id pairs Unity's reply with the callback registered below.
        val id = UUID.randomUUID().toString()
        val msg = UnityMessageData(
            id = id,
            path = path,
            arguments = arguments.toJsonString()
        ).toJsonString()
        // The handler is registered before the message is sent, so it is in place when the reply
        // for id comes back.
        UnityMessageCallbackCommand.instance.registerCallback(id) { ret ->
            val result = try {
                // An ActionException from ret.get() reaches the callback as is; any other failure,
                // such as a decode error, becomes ActionException(-1, "").
                Result<ResultType, ActionException>(baseJson().decodeFromString<ResultType>(ret.get()))
            } catch (e: ActionException) {
                Result<ResultType, ActionException>(e)
            } catch (e: Throwable) {
                Result<ResultType, ActionException>(ActionException(-1, ""))
            }
            callback(result)
        }
        UnityPlayer.UnitySendMessage(getUnityObject(), getUnityMessageMethod(), msg)
    }

    inline fun <reified ResultType : BaseModel> sendMessage(
        path: String,
        noinline callback: (Result<ResultType, ActionException>) -> Unit,
    ) {
        sendMessage(path, EmptyModel(), callback)
    }

    // Sends a message without arguments; the reply is decoded but not used.
    fun sendMessage(
        path: String,
    ) {
        val arguments: BaseModel = EmptyModel()
        val id = UUID.randomUUID().toString()
        val msg = UnityMessageData(
            id = id,
            path = path,
            arguments = arguments.toJsonString()
        ).toJsonString()
        UnityMessageCallbackCommand.instance.registerCallback(id) { ret ->
            try {
                val result = baseJson().decodeFromString<EmptyModel>(ret.get())
                Result<EmptyModel, ActionException>(result)
            } catch (e: ActionException) {
                Result<EmptyModel, ActionException>(e)
            } catch (e: Throwable) {
                Result<EmptyModel, ActionException>(ActionException(-1, ""))
            }
        }
        UnityPlayer.UnitySendMessage(getUnityObject(), getUnityMessageMethod(), msg)
    }

}
