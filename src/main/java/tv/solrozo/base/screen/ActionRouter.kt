/*
 * Routes actions, named by path, to workers from ActionRegistry, either synchronously through
 * runAction or through runAsyncAction, which answers via a callback. Both filter model workers by
 * three flags and may park a call behind loginManager.checkLoginState, re-entering through the
 * dispatch helpers once the check answers. executeCommand and the typed call helpers sit on top,
 * turning JSON commands or models into these calls.
 */
package tv.solrozo.base.screen

import kotlinx.serialization.decodeFromString
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.defaultJson
import tv.solrozo.base.jsonObjectToString
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ActionRouter {
    /** The object itself, for callers that read X.instance. */
    val instance get() = this

    /**
     * Returns null when no worker matches, when a flag check drops the call, or when the call is
     * deferred for login. Workers that are not BaseModelWorker skip every check and answer through
     * their own process.
     */
    fun runAction(path: String, param: String, waitForLogin: Boolean, dropIfNotExclusive: Boolean, dropIfNotRetryable: Boolean): String? {
        val worker = ActionRegistry.findWorker(path)
        if (worker == null) {
            return null
        }
        if (worker is BaseModelWorker) {
            // Each flag pairs with one worker property: waitForLogin drops non-exclusive workers,
            // dropIfNotExclusive drops non-retryable ones, and dropIfNotRetryable drops
            // non-foreground ones.
            if (!worker.isExclusive() && waitForLogin) {
                return null
            }
            if (!worker.isRetryable() && dropIfNotExclusive) {
                return null
            }
            if (!worker.isForeground() && dropIfNotRetryable) {
                return null
            }
            val loginManager = BaseApplication.loginManager
            // Defer the action until the login check has finished
            if (dropIfNotRetryable && loginManager != null && worker.isCacheable() && !loginManager.isLoggedIn()) {
                // A call is only deferred when dropIfNotRetryable is set. The re-run through
                // dispatchAfterLogin happens later, so this call itself still returns null.
                loginManager.checkLoginState { dispatchAfterLogin(path, param, waitForLogin, dropIfNotExclusive, dropIfNotRetryable, it) }
                return null
            }
        } else {
            return worker.process(param)
        }
        // Model workers that pass every check are run by the registry rather than by calling the
        // worker directly.
        return ActionRegistry.invokeSync(path, param)
    }

    /**
     * Every dropped call runs callback(null) at once and returns null. The returned function, when
     * there is one, comes from the registry and takes a Throwable.
     */
    fun runAsyncAction(path: String, param: String, waitForLogin: Boolean, dropIfNotExclusive: Boolean, dropIfNotRetryable: Boolean, callback: (String?) -> Unit): ((Throwable) -> Unit)? {
        val worker = ActionRegistry.findAsyncWorker(path)
        if (worker == null) {
            callback(null)
            return null
        }
        if (worker is BaseAsyncModelWorker) {
            if (!worker.isExclusive() && waitForLogin) {
                callback(null)
                return null
            }
            if (!worker.isRetryable() && dropIfNotExclusive) {
                callback(null)
                return null
            }
            if (!worker.isForeground() && dropIfNotRetryable) {
                callback(null)
                return null
            }
            val loginManager = BaseApplication.loginManager
            // Defer the action until the login check has finished
            if (loginManager != null && worker.isCacheable() && !loginManager.isLoggedIn()) {
                loginManager.checkLoginState { dispatchAsyncAfterLogin(path, param, waitForLogin, dropIfNotExclusive, dropIfNotRetryable, callback, it) }
                return null
            }
        }
        return ActionRegistry.invokeAsync(path, param, callback)
    }

    fun executeCommand(commandString: String, onLoadingChange: (Boolean) -> Unit) {
        try {
            // The command is decoded twice: first the outer command, then its param element as a
            // path plus optional arguments. Any decode or routing error is swallowed, and an
            // unknown action does nothing.
            val command = defaultJson().decodeFromString(CommandData.serializer(), commandString)
            val data = defaultJson().decodeFromJsonElement(CommandActionData.serializer(), command.param)
            if (command.action == "open") {
                PageNavigator.navigateToPath(data.path, data.arguments?.let { jsonObjectToString(it) })
            } else if (command.action == "async_command") {
                onLoadingChange(true)
                // Missing arguments become "{}". Loading is switched on before the call and off in
                // the callback, whatever the result is.
                runAsyncAction(data.path, data.arguments?.let { jsonObjectToString(it) } ?: "{}", false, false, true) { notifyLoadingDone(onLoadingChange, it) }
            } else if (command.action == "command") {
                runAction(data.path, data.arguments?.let { jsonObjectToString(it) } ?: "{}", false, false, true)
            }
        } catch (e: Throwable) {
        }
    }

    private fun dispatchAfterLogin(path: String, param: String, waitForLogin: Boolean, dropIfNotExclusive: Boolean, dropIfNotRetryable: Boolean, isLoggedIn: Boolean) {
        if (isLoggedIn) {
            runAction(path, param, waitForLogin, dropIfNotExclusive, dropIfNotRetryable)
        }
    }

    /**
     * When the login check fails, the original callback still receives null, so the waiting async
     * caller gets an answer.
     */
    private fun dispatchAsyncAfterLogin(path: String, param: String, waitForLogin: Boolean, dropIfNotExclusive: Boolean, dropIfNotRetryable: Boolean, callback: (String?) -> Unit, isLoggedIn: Boolean) {
        if (isLoggedIn) {
            runAsyncAction(path, param, waitForLogin, dropIfNotExclusive, dropIfNotRetryable, callback)
        } else {
            callback(null)
        }
    }

    private fun notifyLoadingDone(onLoadingChange: (Boolean) -> Unit, result: String?) {
        onLoadingChange(false)
    }

    /**
     * With all flags false, runAction never drops or defers a model worker here. A missing module,
     * a null reply or a reply that does not decode as ResultType each give null.
     */
    inline fun <reified ParamType, reified ResultType> callSync(module: String, action: String, param: ParamType): ResultType? where ParamType : tv.solrozo.base.BaseModel, ResultType : tv.solrozo.base.BaseModel {
        val moduleConfig = BaseApplication.getInstance().getModule(module)
        val localInfo = moduleConfig ?: return null
        val path = localInfo.buildPagePath(action)
        val result = runAction(path, param.toJsonString(), false, false, false)
        val nullableResult = result ?: return null
        try {
            return defaultJson().decodeFromString<ResultType>(nullableResult)
        } catch (th: Throwable) {
            return null
        }
    }

    suspend inline fun <reified ParamType, reified ResultType> callSuspend(module: String, action: String, model: ParamType): ResultType? where ParamType : tv.solrozo.base.BaseModel, ResultType : tv.solrozo.base.BaseModel {
        // Resumes with null for a missing module; otherwise it resumes from the async callback
        // with the decoded model or null. The handler returned by runAsyncAction is dropped.
        return suspendCoroutine { continuation ->
            val moduleConfig = BaseApplication.getInstance().getModule(module)
            if (moduleConfig == null) {
                continuation.resume(null)
                return@suspendCoroutine
            }
            runAsyncAction(path = moduleConfig.buildPagePath(action), param = model.toJsonString(), waitForLogin = false, dropIfNotExclusive = false, dropIfNotRetryable = false) { result ->
                var obj: ResultType? = null
                if (result != null) {
                    try {
                        obj = defaultJson().decodeFromString<ResultType>(result)
                    } catch (th: Throwable) {
                    }
                }
                continuation.resume(obj)
            }
        }
    }

    /**
     * Decodes the same way as callSuspend but answers through a callback, and it returns
     * runAsyncAction's handler. callback is crossinline because it is invoked inside another
     * lambda.
     */
    inline fun <reified ParamType, reified ResultType> callAsync(module: String, action: String, param: ParamType, crossinline callback: (ResultType?) -> Unit): ((Throwable) -> Unit)? where ParamType : tv.solrozo.base.BaseModel, ResultType : tv.solrozo.base.BaseModel {
        val moduleConfig = BaseApplication.getInstance().getModule(module)
        if (moduleConfig == null) {
            callback(null)
            return null
        }
        val path = moduleConfig.buildPagePath(action)
        return runAsyncAction(path, param.toJsonString(), false, false, false) {
            if (it == null) {
                callback(null)
                return@runAsyncAction
            }
            var obj: ResultType? = null
            try {
                obj = defaultJson().decodeFromString<ResultType>(it)
            } catch (th: Throwable) {
            }
            callback(obj)
        }
    }
}
