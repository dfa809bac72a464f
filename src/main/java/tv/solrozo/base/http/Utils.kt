/*
 * Adapts OkHttp's callback API to coroutines and adds logging and client-setup helpers;
 * awaitResponse suspends until the enqueued call's callback resumes it, and cancelling the
 * coroutine cancels the call.
 */
package tv.solrozo.base.http

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

suspend fun Call.awaitResponse(): Response =
    suspendCancellableCoroutine { continuation ->
        this.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // After cancellation the coroutine is no longer waiting, so the failure is
                // dropped.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) =
                continuation.resume(response) { _ -> response.close() }
        })
        // runCatching ignores any exception thrown by cancel.
        continuation.invokeOnCancellation { runCatching { this.cancel() } }
    }

fun HttpRequest.logRequest() {
    // Log output is disabled; the request parts are still evaluated.
    method
    queryParams?.let { it.toJsonString() }
    body?.let { it.toJsonString() }
}

fun logInChunks(responseString: String) {
    // A 9000-character string is split at 4000 into pieces of 4000 and 5000.
    val chunkSize = 4000 // Set a suitable size for log chunks
    if (responseString.length > chunkSize) {
        responseString.substring(0, chunkSize)
        responseString.substring(chunkSize, responseString.length)
    }
}
/**
 * One value, in seconds, sets the read, write and connect timeouts.
 */
fun OkHttpClient.Builder.setTimeouts(timeout: Long): OkHttpClient.Builder {
    readTimeout(timeout, TimeUnit.SECONDS)
    writeTimeout(timeout, TimeUnit.SECONDS)
    connectTimeout(timeout, TimeUnit.SECONDS)
    return this
}

fun OkHttpClient.Builder.asBuilder(): OkHttpClient.Builder = this
