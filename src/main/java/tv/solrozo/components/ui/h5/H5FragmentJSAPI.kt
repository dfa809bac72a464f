/*
 * Receives calls from page scripts and turns them into native navigation, actions and statistics.
 * open, command and asyncCommand all cast the argument to JSONObject, decode it as H5ActionParam,
 * and re-serialize its optional arguments to a JSON string before handing path and arguments to
 * PageNavigator or ActionRouter. Any failure on the way becomes ActionResult(-1) for the page, so
 * a bad call yields an error code rather than an exception in the bridge.
 */
package tv.solrozo.components.ui.h5

import android.webkit.JavascriptInterface

import kotlinx.serialization.decodeFromString

import org.json.JSONException
import org.json.JSONObject

import tv.solrozo.base.defaultJson
import tv.solrozo.base.screen.ActionResult
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.toJsonString
import tv.solrozo.libraries.dsbridge.CompletionHandler

@Suppress("unused")
class H5FragmentJSAPI {

    /**
     * Returns code 0 once navigateToPath returns; a cast, decode or navigation failure returns -1.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun open(paramJson: Any): JSONObject {
        val result = try {
            val param = (paramJson as JSONObject).toString().run {
                defaultJson().decodeFromString<H5ActionParam>(this)
            }
            val path = param.path
            val arguments = param.arguments
                ?.run {
                    toJsonString(this)
                }
            PageNavigator.navigateToPath(path, arguments)
            ActionResult(0)
        } catch (e: Throwable) {
            ActionResult(-1)
        }
        return result.toJSONObject()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun command(paramJson: Any): JSONObject? {
        try {
            val param = (paramJson as JSONObject).toString().run {
                defaultJson().decodeFromString<H5ActionParam>(this)
            }
            val path = param.path
            val arguments = param.arguments
                ?.run {
                    toJsonString(this)
                } ?: "{}"
            // Runs the action synchronously; a null result goes back to the page as null, while a
            // result that is not a JSON object makes JSONObject throw and returns -1.
            val result = ActionRouter
                .runAction(
                    path,
                    arguments,
                    waitForLogin = false,
                    dropIfNotExclusive = true,
                    dropIfNotRetryable = false
                )
            if (result != null) {
                return JSONObject(result)
            }
            return null
        } catch (e: Throwable) {
            return ActionResult(-1).toJSONObject()
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun asyncCommand(paramJson: Any, handler: CompletionHandler<JSONObject>) {
        try {
            val param = (paramJson as JSONObject).toString().run {
                defaultJson().decodeFromString<H5ActionParam>(this)
            }
            val path = param.path
            val arguments = param.arguments
                ?.run {
                    toJsonString(this)
                } ?: "{}"
            // The answer goes through the CompletionHandler, with a null action result completed
            // as null; a failure before the action is dispatched completes with -1.
            ActionRouter
                .runAsyncAction(
                    path,
                    arguments,
                    waitForLogin = false,
                    dropIfNotExclusive = true,
                    dropIfNotRetryable = false
                ) { result ->
                    handler
                        .complete(result?.run {
                            JSONObject(this)
                        })
                }
        } catch (e: Throwable) {
            handler.complete(ActionResult(-1).toJSONObject())
        }
    }

    @JavascriptInterface
    fun event(paramJson: Any) {
        try {
            val paramJsonObject = paramJson as JSONObject
            val params = HashMap<String, Any>()
            val paramsJsonObject = paramJsonObject.getJSONObject("params")
            val keys = paramsJsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                params[key] = paramsJsonObject[key]
            }
            val key = paramJsonObject.getString("key")
            val reportSelf = paramJsonObject.getBoolean("reportSelf")
            StatUtils.trackEventWithAccount(key, params, reportSelf)
        } catch (_: Throwable) {
        }
    }
}
