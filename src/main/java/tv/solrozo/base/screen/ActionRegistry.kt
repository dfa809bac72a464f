/*
 * Maps route paths to synchronous and asynchronous workers and bridges them into TheRouter through
 * one action interceptor per registered path key. Registration stores each worker under several
 * spellings of its path, and lookups try the same spellings in a fixed order. Callers can invoke a
 * worker directly. They can also route a request whose extras carry a request id: the interceptor
 * runs the worker and passes the result to the future and callback stored under that id. The
 * request-keyed maps are shared with a completion helper that removes every entry for the id, so a
 * request resolves at most once.
 */
package tv.solrozo.base.screen

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.action.interceptor.ActionInterceptor
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import tv.solrozo.libraries.navigation.AsyncWorker
import tv.solrozo.libraries.navigation.Worker

internal object ActionRegistry {

    /** The object itself, for the Java module tables that call ActionRegistry.instance. */
    @JvmField
    val instance = this

    /**
     * Holds one entry per path variant, so a single registration can appear under up to three
     * keys.
     */
    private val workers = ConcurrentHashMap<String, Worker>()
    private val asyncWorkers = ConcurrentHashMap<String, AsyncWorker>()
    /**
     * Path keys that already have an interceptor installed, so each key gets only one.
     */
    private val registeredPaths = ConcurrentHashMap.newKeySet<String>()
    /**
     * Request-keyed state; handle and completeRequest remove each entry for an id once that
     * request resolves.
     */
    private val pendingFutures = ConcurrentHashMap<String, CompletableFuture<String>>()
    private val successCallbacks = ConcurrentHashMap<String, (String?) -> Unit>()
    private val errorCallbacks = ConcurrentHashMap<String, (Throwable) -> Unit>()

    const val timeoutSeconds = 30L
    private const val requestIdKey = "__action_request_id__"
    private const val paramKey = "__action_param__"

    /**
     * Returns null both when no worker matches and when the worker throws, so callers cannot tell
     * the two apart.
     */
    fun invokeSync(path: String, param: String): String? {
        val worker = findWorker(path) ?: return null
        return try {
            worker.process(param)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * With no matching worker, the callback gets null and no cancel handler is returned. If
     * execute throws, the callback gets null and a do-nothing handler is returned.
     */
    fun invokeAsync(path: String, param: String, callback: (String?) -> Unit): ((Throwable) -> Unit)? {
        val worker = findAsyncWorker(path)
        if (worker == null) {
            callback(null)
            return null
        }
        return try {
            worker.execute(param, callback)
        } catch (e: Throwable) {
            callback(null);
            { _: Throwable -> }
        }
    }

    fun findAsyncWorker(path: String): AsyncWorker? = lookup(path, asyncWorkers)

    fun findWorker(path: String): Worker? = lookup(path, workers)

    /**
     * Trims, ensures one leading slash and drops one trailing slash: " a/b/ " becomes "/a/b",
     * while blank input and "/" both give "/".
     */
    private fun normalizePath(path: String): String {
        val trimmed = path.trim()
        if (trimmed.isEmpty()) return "/"
        val withLeadingSlash = if (trimmed.startsWith("/")) trimmed else "/$trimmed"
        return if (withLeadingSlash.length > 1 && withLeadingSlash.endsWith("/")) {
            withLeadingSlash.dropLast(1)
        } else withLeadingSlash
    }

    /**
     * Objects of neither worker type are ignored. The Worker check comes first, so an object
     * implementing both registers only as synchronous.
     */
    fun register(path: String, obj: Any) {
        when (obj) {
            is Worker -> registerWorker(path, obj)
            is AsyncWorker -> registerAsyncWorker(path, obj)
        }
    }

    fun registerWorker(path: String, action: Worker) {
        pathVariants(path).forEach {
            workers[it] = action
            registerRoute(it)
        }
    }

    fun registerAsyncWorker(path: String, action: AsyncWorker) {
        pathVariants(path).forEach {
            asyncWorkers[it] = action
            registerRoute(it)
        }
    }

    private fun registerRoute(path: String) {
        // A later registration on the same key replaces the worker but keeps the first
        // interceptor, which reads the maps when it handles a request.
        if (!registeredPaths.add(path)) return
        TheRouter.addActionInterceptor(path, BridgeActionInterceptor(path))
    }

    // The raw path, its normalized form and the normalized form without the leading slash
    private fun pathVariants(path: String): Set<String> {
        val normalized = normalizePath(path)
        val withoutLeadingSlash = normalized.removePrefix("/")
        // For "a/b/" this yields "a/b/", "/a/b" and "a/b"; for "/" the stripped form is empty and
        // filtered out.
        return setOf(path, normalized, withoutLeadingSlash)
            .filter { !it.isBlank() }
            .toSet()
    }

    private fun <T : Any> lookup(path: String, map: ConcurrentHashMap<String, T>): T? {
        val key = resolveKey(path, map) ?: return null
        return map[key]
    }

    /**
     * Tries the raw path, then its normalized form, then that form without the slash, matching the
     * keys pathVariants stores.
     */
    private fun <T : Any> resolveKey(path: String, map: ConcurrentHashMap<String, T>): String? {
        if (map.containsKey(path)) return path
        val normalized = normalizePath(path)
        if (map.containsKey(normalized)) return normalized
        val withoutLeadingSlash = normalized.removePrefix("/")
        if (map.containsKey(withoutLeadingSlash)) return withoutLeadingSlash
        return null
    }

    private class BridgeActionInterceptor(private val path: String) : ActionInterceptor() {

        override fun handle(context: Context, navigator: Navigator): Boolean {
            // Without a request id the navigation did not come through this bridge, so the
            // interceptor declines it.
            val requestId = navigator.extras.getString(requestIdKey) ?: return false
            val param = navigator.extras.getString(paramKey) ?: "{}"
            val worker = workers[path]
            // A synchronous worker wins over an asynchronous one on the same path; its exceptions
            // resolve the request with null.
            if (worker != null) {
                val result = try { worker.process(param) } catch (e: Throwable) { null }
                pendingFutures.remove(requestId)?.complete(result)
                successCallbacks.remove(requestId)?.invoke(result)
                errorCallbacks.remove(requestId)
                return true
            }
            val asyncWorker = asyncWorkers[path]
            if (asyncWorker != null) {
                // Set by the callback, so a result delivered inside execute, before the cancel
                // handler is returned, can be detected.
                val completed = AtomicBoolean(false)
                val cancel = try {
                    asyncWorker.execute(param) { result ->
                        completed.set(true)
                        completeRequest(requestId, result)
                    }
                } catch (e: Throwable) {
                    pendingFutures.remove(requestId)?.complete(null)
                    successCallbacks.remove(requestId)?.invoke(null)
                    null
                }
                // The cancel handler is kept under the request id until the request completes.
                cancel?.let {
                    errorCallbacks[requestId] = it
                    // If completion already ran, it removed nothing and the handler just stored
                    // would linger. The two-argument remove drops only this handler.
                    if (completed.get()) errorCallbacks.remove(requestId, it)
                }
                return true
            }
            // No worker under this exact key: the request resolves with null and the navigation
            // falls through to default handling.
            pendingFutures.remove(requestId)?.complete(null)
            successCallbacks.remove(requestId)?.invoke(null)
            errorCallbacks.remove(requestId)
            return super.handle(context, navigator)
        }

        companion object {
            /**
             * A second call for the same id finds every entry already removed, so each request
             * resolves at most once.
             */
            fun completeRequest(requestId: String, result: String?) {
                pendingFutures.remove(requestId)?.complete(result)
                successCallbacks.remove(requestId)?.invoke(result)
                errorCallbacks.remove(requestId)
            }
        }
    }
}
