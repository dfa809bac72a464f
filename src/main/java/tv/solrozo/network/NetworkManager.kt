/*
 * Sends HTTP requests and file downloads through one shared OkHttp client, offering callback,
 * suspending and Flow forms of each. For API calls, send parses the body as a JSON envelope with
 * meta and data parts, turns non-2xx meta status into business errors, and builds the typed model
 * from the data part. sendAndAwait wraps send in a cancellable coroutine. For downloads, every
 * public entry point ends in download(DownloadRequest, listener), which streams the body to a temp
 * file, renames it to the save path and checks an optional MD5; the suspending and Flow variants
 * adapt its listener callbacks.
 */
package tv.solrozo.network

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.BaseModel.Companion.create
import tv.solrozo.base.Result
import tv.solrozo.base.jsonEncoder
import tv.solrozo.utils.MD5Utils

object NetworkManager {
    val okHttpClient = OkHttpClient.Builder().build().also {
        // OkHttp's default per-host limit is 5; raising it to 64 lets every allowed concurrent
        // call go to the same host.
        it.dispatcher.maxRequests = 64
        it.dispatcher.maxRequestsPerHost = 64
    }
    var tempDir = BaseApplication.instance.applicationContext.cacheDir

    /**
     * Returns the enqueued Call so callers can cancel it; the callback runs on an OkHttp
     * dispatcher thread, not the caller's thread.
     */
    fun <DataType : BaseModel> send(request: HttpRequest, dataClass: KClass<DataType>, callback: (Result<BaseResponse<DataType>, NetworkException>) -> Unit): Call {
        val okHttpRequest = request.asOkHttpRequest()
        val okHttpCall = okHttpClient.newCall(okHttpRequest).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A cancelled call also arrives here as an IOException, so it is reported as
                    // CancelException instead of a network error.
                    when (call.isCanceled()) {
                        true -> callback(Result(CancelException(request)))
                        else -> callback(Result(NetworkException(null, "出错了，请稍后再试", request, e)))
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (!response.isSuccessful) {
                            response.close()
                            throw HttpException(response.code, response.message, "出错了，请稍后再试", request)
                        }
                        // A missing body is treated like an HTTP failure, with no status code or
                        // message.
                        val data = response.body ?: throw HttpException(errorMessage = "出错了，请稍后再试", request = request)
                        val result = data.string()

                        // Logs the whole raw body at error level in debug builds only.
                        if (BaseApplication.instance.debug) Log.e("NetworkManager", result)

                        // The raw JsonObject is kept because both BaseResponse and
                        // NetworkBusinessException carry it alongside the decoded envelope.
                        val data1 = jsonEncoder.decodeFromString<JsonObject>(result)
                        val data2 = jsonEncoder.decodeFromJsonElement<ResponseData>(data1)
                        // For example, meta.status 401 fails here, with msg used as both messages,
                        // or an empty string when msg is null.
                        if (data2.meta.status !in 200..299) {
                            throw NetworkBusinessException(data2.meta.status, data2.meta.msg ?: "", data2.meta.msg ?: "", data1, request)
                        }
                        // A successful status with no data element is still reported as a failure.
                        val dataJsonElement = data2.data ?: throw NetworkException(null, "出错了，请稍后再试", request)
                        // Non-object payloads are wrapped under the "value" key
                        val dataJsonObject = when (dataJsonElement) {
                            is JsonObject -> dataJsonElement
                            else -> JsonObject(mapOf("value" to dataJsonElement))
                        }
                        callback(
                            Result(
                                BaseResponse(
                                    dataClass.create(dataJsonObject),
                                    data1,
                                    response,
                                    request
                                )
                            )
                        )
                    } catch (e: Throwable) {
                        // Exceptions that already are NetworkException pass through unchanged;
                        // anything else, such as a JSON parse error, is wrapped with the generic
                        // message and kept as the cause.
                        when (e) {
                            is NetworkException -> callback(Result(e))
                            else -> callback(Result(NetworkException(null, "出错了，请稍后再试", request, e)))
                        }
                    }
                }
            })
        }
        return okHttpCall
    }

    suspend fun <DataType : BaseModel> sendAndAwait(request: HttpRequest, dataClass: KClass<DataType>): BaseResponse<DataType> =
        suspendCancellableCoroutine { cancellable ->
            val call = send(request, dataClass) { result ->
                if (cancellable.isCancelled)
                    // Once the coroutine has been cancelled, any late result is dropped instead of
                    // resuming it a second time.
                    return@send
                try {
                    // An exception thrown by result.get() is caught below, so a failed Result
                    // resumes the coroutine with that exception.
                    cancellable.resume(result.get())
                } catch (e: Throwable) {
                    cancellable.resumeWithException(e)
                }
            }
            cancellable.invokeOnCancellation {
                try {
                    call.cancel()
                } catch (_: Throwable) {
                }
            }
        }

    /**
     * Suspends until the file is saved and verified, or throws the listener's failure; progress is
     * ignored.
     */
    suspend fun download(url: String, path: File): Unit =
        suspendCancellableCoroutine { cancellable ->
            val req = download(url, path, object : DownloadListener {
                override fun onSuccess(request: DownloadRequest) {
                    cancellable.resume(Unit)
                }

                override fun onFailure(request: DownloadRequest, e: Throwable) {
                    cancellable.resumeWithException(e)
                }

                override fun onProgress(request: DownloadRequest, downloaded: Long, total: Long) {
                }
            })
            cancellable.invokeOnCancellation {
                try {
                    req.cancel()
                } catch (_: Throwable) {
                }
            }
        }

    /**
     * Emits one Progress per buffer written, completes on success and fails the flow with the
     * download error.
     */
    fun downloadFlow(url: String, path: File): Flow<Progress> = callbackFlow {
        val r = download(url, path, object : DownloadListener {
            override fun onSuccess(request: DownloadRequest) {
                close()
            }

            override fun onFailure(request: DownloadRequest, e: Throwable) {
                close(e)
            }

            override fun onProgress(request: DownloadRequest, downloaded: Long, total: Long) {
                try {
                    // If the channel cannot take the value, the exception closes the flow with
                    // that error.
                    offer(Progress(downloaded, total))
                } catch (e: Throwable) {
                    close(e)
                }
            }
        })
        // Keeps the flow open until a listener callback closes it; cancels the request when the
        // collector goes away.
        awaitClose {
            runCatching { r.cancel() }
        }
    }

    /**
     * Returns the request at once; the work happens on OkHttp threads unless the cached file is
     * accepted synchronously.
     */
    fun download(url: String, path: File, listener: DownloadListener? = null): DownloadRequest =
        DownloadRequest(url, path).also { download(it, listener) }

    /**
     * Sets the force flag so an existing file at the save path is ignored and downloaded again.
     */
    fun forceDownload(url: String, path: File, listener: DownloadListener? = null): DownloadRequest =
        DownloadRequest(url, path, true).also { download(it, listener) }

    fun download(request: DownloadRequest, listener: DownloadListener? = null): DownloadRequest {
        try {
            val okHttpRequest = request.asOkHttpRequest()
            val tempFilePath = request.tempFilePath
            // Skips the network when the file already exists and either no MD5 is given or it
            // matches; onSuccess is then called on the caller's thread before returning.
            if (!request.forceDownload && request.savePath.exists() && (request.md5 == null || request.md5 == MD5Utils.getMD5String(request.savePath))) {
                listener?.onSuccess(request)
                return request
            }
            // The call is stored on the request under the request's lock so that its cancel can
            // reach it from another thread.
            val okHttpCall = okHttpClient.newCall(okHttpRequest).also { synchronized(request) { request.call = it } }
            okHttpCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A failed or cancelled call removes any partial temp file before reporting.
                    tempFilePath.delete()
                    listener?.onFailure(request, e)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (!response.isSuccessful) throw RuntimeException(response.code.toString())
                        val data = response.body ?: throw RuntimeException()
                        val inputStream = data.byteStream()
                        // contentLength is -1 when the server sends no length, and progress
                        // callbacks then report -1 as the total.
                        val contentLength = data.contentLength()
                        FileOutputStream(tempFilePath).buffered().use { outputStream ->
                            var length: Int
                            var count: Long = 0
                            val bytes = ByteArray(100 * 1024)

                            // Each read returns up to 102400 bytes; count is the running total, so
                            // reads of 102400 and 51200 bytes report 102400 then 153600.
                            while (inputStream.read(bytes).also { length = it } != -1) {
                                outputStream.write(bytes, 0, length)
                                count += length
                                listener?.onProgress(request, count, contentLength)
                            }
                            outputStream.flush()
                        }
                        // Writing to the temp path first means the save path receives the file
                        // only after the whole body has been written.
                        if (tempFilePath.renameTo(request.savePath)) {
                            // The MD5 is checked again on the renamed file; a mismatch deletes it
                            // and reports failure.
                            if (request.md5 == null || request.md5 == MD5Utils.getMD5String(request.savePath)) {
                                listener?.onSuccess(request)
                            } else {
                                request.savePath.delete()
                                listener?.onFailure(request, RuntimeException("delete"))
                            }
                        } else {
                            tempFilePath.delete()
                            listener?.onFailure(request, RuntimeException("rename"))
                        }
                    } catch (e: Throwable) {
                        // Failures from status, I/O, rename or listener code all end here and are
                        // passed to onFailure.
                        e.printStackTrace()
                        listener?.onFailure(request, e)
                    } finally {
                        // Closing in finally releases the connection on every path, including the
                        // exceptions above.
                        response.close()
                    }
                }
            })
        } catch (e: Throwable) {
            e.printStackTrace()
            // Errors raised before the call is enqueued, such as building the OkHttp request, are
            // reported the same way, and the request is still returned.
            listener?.onFailure(request, e)
        }
        return request
    }
}

/**
 * Suspends until the call finishes and returns the response, which the caller must close.
 */
suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // After cancellation the coroutine has already been resumed, so the IOException
                // caused by cancel is dropped.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // If the coroutine is cancelled before this resume takes effect, the
                // onCancellation handler closes the response so it is not leaked.
                continuation.resume(response) { _ -> response.close() }
            }
        }

        enqueue(callback)
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ex: Throwable) {
                // Ignore cancel exception
            }
        }
    }
}

private const val DOWNLOAD_BUFFER_SIZE = 100 * 1024
