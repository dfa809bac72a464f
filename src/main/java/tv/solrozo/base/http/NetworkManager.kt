/*
 * Sends HTTP API requests and file downloads through shared OkHttp clients and delivers the
 * results by callback, by suspension or as a Flow. API calls end in sendWithClass, which enqueues
 * the call, checks the HTTP status, parses the body as a JSON envelope, checks its meta code and
 * decodes the data into the requested model. sendAndAwaitClass and the many alias methods all
 * forward there. Downloads go through startDownload, which streams into the DownloadRequest's temp
 * file, copies it to the save path and checks an optional md5; the await and flow variants turn
 * its listener into a resumption or channel events. The base URLs are fixed once, from a system
 * property or from the application's apiHost.
 */
package tv.solrozo.base.http

import android.os.Handler
import android.os.Looper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.jsonInstance
import tv.solrozo.base.utils.Result
import tv.solrozo.libraries.utils.MD5Utils


/**
 * 100 KiB, the same size as the buffer the download loop allocates.
 */
const val bufferSize: Int = 100 * 1024

/**
 * The system property "solrozo.server" (e.g. http://127.0.0.1:8080), when set, replaces the hosts:
 * api → <server>/api/, appapi → <server>/appapi/, karaoke → <server>/ktv/ (and Qiniu's, see UploadManager).
 */
internal val serverUrl: String? = System.getProperty("solrozo.server")?.trimEnd('/')?.takeIf { it.isNotEmpty() }

/**
 * Top-level vals are computed once, when this file's properties are first touched, so
 * BaseApplication.instance must exist by then and later apiHost changes are not seen. serverUrl
 * has its trailing slashes trimmed and is null when blank, so a property ending in '/' still gives
 * a single '/' before api/. The JvmName keeps the generated getter from clashing with
 * getApiBaseUrl() below, which has the same JVM signature. Dev and TestServer pick the test host;
 * every other apiHost value picks production.
 */
@get:JvmName("apiBaseUrl")
val apiBaseUrl: String = serverUrl?.let { "$it/api/" } ?: when(BaseApplication.instance.apiHost) {
    "Dev", "TestServer" -> "http://test.videoapp.example/"
    else -> "https://api.videoapp.example/"
}

/**
 * Same selection as apiBaseUrl; the JvmName again avoids a clash with getAppApiBaseUrl().
 */
@get:JvmName("appApiBaseUrl")
val appApiBaseUrl: String = serverUrl?.let { "$it/appapi/" } ?: when(BaseApplication.instance.apiHost) {
    "Dev", "TestServer" -> "https://testservice.videoapp.example/appapi/"
    else -> "https://prodservice.videoapp.example/appapi/"
}

/**
 * Same selection as apiBaseUrl; the JvmName avoids a clash with getKaraokeBaseUrl().
 */
@get:JvmName("karaokeBaseUrl")
val karaokeBaseUrl: String = serverUrl?.let { "$it/ktv/" } ?: when(BaseApplication.instance.apiHost) {
    "Dev", "TestServer" -> "http://testkaraoke.videoapp.example/"
    else -> "https://ktv.videoapp.example/"
}

/**
 * Function accessors for the three base URLs; each returns the value fixed at initialization.
 */
fun getApiBaseUrl(): String = apiBaseUrl

fun getAppApiBaseUrl(): String = appApiBaseUrl

fun getKaraokeBaseUrl(): String = karaokeBaseUrl

/** Hosts of a few request classes; they are served by the app API host. */
val defaultHost: String get() = appApiBaseUrl

/**
 * Recomputed on each read, but it only returns appApiBaseUrl, which is itself fixed.
 */
val secondaryHost: String get() = appApiBaseUrl

val renderApiBaseUrl: String get() = appApiBaseUrl

/**
 * Holds three clients: client for JSON API calls (replaceable through updateClient), plainClient
 * for ordinary downloads, and httpDnsClient for downloads whose host names go through
 * HttpDNSManager.
 */
object NetworkManager {
    /**
     * When set and it returns true for a response, sendWithClass stops there and never invokes the
     * callback, so the checker owns that outcome; a suspended sendAndAwaitClass then stays
     * suspended until it is cancelled.
     */
    var responseChecker: ((HttpRequest, Response) -> Boolean)? = null
    /**
     * Same contract as responseChecker, but it runs after the envelope's meta code was accepted
     * and before the data is decoded.
     */
    var dataChecker: ((HttpRequest, ResponseData) -> Boolean)? = null

    /**
     * The run block must end in a builder: setTimeouts(15), then asBuilder() supplies the one that
     * gets built. The dispatcher's overall limit on concurrent calls is set to 64.
     */
    var client = OkHttpClient.Builder().run {
        setTimeouts(15)
        asBuilder()
    }.build().apply {
        dispatcher.maxRequests = 64
    }
        /**
         * Only updateClient replaces it, and a caller that already holds the old instance keeps
         * using that one.
         */
        private set

    /**
     * Used by startDownload when useHttpDNS is false; here setTimeouts(60) must itself return the
     * builder.
     */
    private val plainClient = OkHttpClient.Builder().run {
        setTimeouts(60)
    }.build().apply {
        dispatcher.maxRequests = 64
    }
    /**
     * Host names go through HttpDNSManager.httpDns, which falls back to system DNS when the
     * resolver yields nothing usable.
     */
    val httpDnsClient = OkHttpClient.Builder().run {
        setTimeouts(60)
        dns(HttpDNSManager.httpDns)
    }.build().apply {
        dispatcher.maxRequests = 64
    }

    /**
     * Bridges download to a coroutine: onComplete resumes with Unit, onError resumes with the
     * exception, and progress is ignored. An existing file at path completes at once without a
     * request, because download passes no md5 and no force flag.
     */
    suspend fun downloadAndAwait(
        url: String,
        path: File,
        useHttpDNS: Boolean = false
    ) = suspendCancellableCoroutine { c ->
        val r = download(
            url = url,
            path = path,
            useHttpDNS = useHttpDNS,
            listener = object : DownloadListener {
                override fun onComplete(request: DownloadRequest) = c.resume(Unit)
                override fun onProgress(
                    request: DownloadRequest,
                    bytesDone: Long,
                    totalBytes: Long
                ) {
                }

                override fun onError(request: DownloadRequest, e: Throwable) {
                    c.resumeWithException(e)
                }
            }
        )
        // Cancelling the coroutine cancels the DownloadRequest, which cancels its call, or makes
        // startDownload cancel the call as soon as it is created if it is not stored yet.
        c.invokeOnCancellation {
            runCatching { r.cancel() }
        }
    }


    /**
     * @param path 文件最终存储的路径
     * 返回[DownloadRequest]用于取消操作
     */
    fun download(
        url: String,
        path: File,
        useHttpDNS: Boolean = false,
        listener: DownloadListener? = null
    ): DownloadRequest {
        // Defaults: not resumable, no md5, not forced, and a temp file named from the hash of
        // path.
        val r = DownloadRequest(url, path)
        startDownload(
            request = r,
            useHttpDNS = useHttpDNS,
            listener = listener
        )
        return r
    }

    /**
     * 已存在且md5校验通过的文件不再下载，直接回调完成
     */
    fun startDownload(
        request: DownloadRequest,
        useHttpDNS: Boolean,
        listener: DownloadListener? = null
    ): DownloadRequest {
        // The listener may run on the caller's thread (immediate completion or a setup error) or
        // on an OkHttp worker thread (network result), so callers must handle either.
        try {
            // A download is needed when forced, when the save file is missing, or when an md5 is
            // given and differs from the file's. Otherwise the request completes below with no
            // network access; for example, an existing savePath with md5 null and no force flag
            // completes right away.
            if (request.isForceOverwrite || !request.savePath.exists() ||
                request.md5 != null && request.md5 != MD5Utils.getFileMD5(request.savePath)
            ) {
                val okHttpRequest = request.toRequest()
                val tempFile = request.targetFile
                // useHttpDNS only picks the client; the request from toRequest, including any
                // Range header, is the same for both.
                val call = (if (useHttpDNS) httpDnsClient else plainClient).newCall(okHttpRequest)
                // Same lock as DownloadRequest.cancel: a cancel that ran before this point is seen
                // here and the new call is cancelled, while a later cancel finds request.call set.
                // A cancelled call still goes through enqueue, and OkHttp reports it through
                // onFailure, so the listener gets onError.
                synchronized(request) {
                    if (request.cancelled) {
                        call.cancel()
                    } else {
                        request.call = call
                    }
                }
                call.enqueue(object : Callback {
                    // The temp file is deleted on a transport failure, except for a resumable
                    // download, which keeps its partial bytes for the next attempt.
                    override fun onFailure(call: Call, e: IOException) {
                        if (!request.resumable) tempFile.delete()
                        listener?.onError(request, e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // A non-2xx status ends with a DownloadException, and this branch
                            // leaves the temp file as it is.
                            if (!response.isSuccessful) {
                                listener?.onError(
                                    request,
                                    DownloadException(
                                        response.code,
                                        response.message,
                                        "出错了，请稍后再试",
                                        request
                                    )
                                )
                                return
                            }
                            val body = response.body
                            if (body == null) {
                                listener?.onError(
                                    request,
                                    DownloadException(
                                        response.code,
                                        "body is null",
                                        "出错了，请稍后再试",
                                        request
                                    )
                                )
                                return
                            }
                            // contentLength is -1 when the server sends no length, and for a 206
                            // it counts only the remaining part, so bytesDone and totalBytes
                            // describe this response alone. Example: the temp file holds 400 of
                            // 1000 bytes, Range bytes=400- returns 206 with 600 bytes, and
                            // progress runs up to 600 of 600.
                            val totalBytes = body.contentLength()
                            var bytesDone = 0L
                            val buffer = ByteArray(102400)
                            var read = 0
                            // 断点续传且服务端返回206时追加写入临时文件
                            val append = request.resumable && response.code == 206
                            // When a resumable request gets 200 instead of 206, append is false
                            // and the temp file is truncated and rewritten from the whole body.
                            BufferedOutputStream(FileOutputStream(tempFile, append)).use { output ->
                                body.byteStream().use { input ->
                                    while (input.read(buffer).also { read = it } != -1) {
                                        output.write(buffer, 0, read)
                                        bytesDone += read
                                        // Progress is reported on the OkHttp thread once per chunk
                                        // read, with at most 102400 bytes per chunk.
                                        listener?.onProgress(request, bytesDone, totalBytes)
                                    }
                                }
                                output.flush()
                            }
                            // copyTo overwrites an existing save file, and a failure it throws
                            // goes to the catch below.
                            if (!tempFile.copyTo(request.savePath, true).exists()) {
                                tempFile.delete()
                                listener?.onError(request, RuntimeException("rename"))
                                return
                            }
                            // The md5 is checked on the copied file, and a mismatch deletes it so
                            // that a later call does not treat the file as complete.
                            if (request.md5 != null && request.md5 != MD5Utils.getFileMD5(request.savePath)) {
                                request.savePath.delete()
                                listener?.onError(request, RuntimeException("md5"))
                                return
                            }
                        } catch (e: Throwable) {
                            // Any exception while writing, copying or hashing becomes onError; the
                            // return still runs the finally that closes the body.
                            e.printStackTrace()
                            listener?.onError(request, e)
                            return
                        } finally {
                            runCatching { response.body?.close() }
                        }
                        // Reached only when the try finished without returning, so onComplete is
                        // not sent after any onError from this callback.
                        listener?.onComplete(request)
                    }
                })
                return request
            }
            // Nothing to download: completes synchronously on the caller's thread.
            listener?.onComplete(request)
            return request
        } catch (e: Throwable) {
            // Setup failures, such as toRequest or hashing the existing file throwing, reach the
            // listener instead of propagating, and the request is still returned.
            e.printStackTrace()
            listener?.onError(request, e)
            return request
        }
    }

    /**
     * Cold Flow of Progress: each collection starts its own download, completes the flow on
     * onComplete and fails it with the exception from onError.
     */
    fun downloadFlow(
        url: String,
        path: File,
        useHttpDNS: Boolean = false,
    ) = callbackFlow<Progress> {
        val r = download(
            url = url,
            path = path,
            useHttpDNS = useHttpDNS,
            listener = object : DownloadListener {
                override fun onComplete(request: DownloadRequest) {
                    close()
                }

                override fun onProgress(
                    request: DownloadRequest,
                    bytesDone: Long,
                    totalBytes: Long
                ) {
                    try {
                        // trySend never suspends: when the channel's buffer is full, the update is
                        // dropped rather than blocking the OkHttp thread, so a slow collector may
                        // miss progress values.
                        trySend(Progress(downloaded = bytesDone, total = totalBytes))
                    } catch (e: Throwable) {
                        close(e)
                    }
                }

                override fun onError(request: DownloadRequest, e: Throwable) {
                    close(e)
                }
            }
        )
        // Keeps the flow open until onComplete or onError closes the channel. The block cancels
        // the DownloadRequest when the collector goes away.
        awaitClose {
            runCatching { r.cancel() }
        }
    }


    /**
     * Like download, but it always fetches, even when the save file exists and whatever its
     * content.
     */
    fun forceDownload(
        url: String, path: File,
        useHttpDNS: Boolean = false,
        listener: DownloadListener? = null
    ): DownloadRequest {
        val r = DownloadRequest(
            url = url, savePath = path, isForceOverwrite = true
        )
        startDownload(
            request = r,
            useHttpDNS = useHttpDNS,
            listener = listener
        )
        return r
    }

    /**
     * Same channel handling as downloadFlow, built on forceDownload.
     */
    fun forceDownloadFlow(
        url: String, path: File,
        useHttpDNS: Boolean = false,
    ) = callbackFlow<Progress> {
        val r = forceDownload(
            url = url, path = path,
            useHttpDNS = useHttpDNS,
            listener = object : DownloadListener {
                override fun onComplete(request: DownloadRequest) {
                    close()
                }

                override fun onProgress(
                    request: DownloadRequest, bytesDone: Long, totalBytes: Long
                ) {
                    try {
                        trySend(Progress(downloaded = bytesDone, total = totalBytes))
                    } catch (e: Throwable) {
                        close(e)
                    }
                }

                override fun onError(request: DownloadRequest, e: Throwable) {
                    close(e)
                }
            })
        awaitClose {
            runCatching { r.cancel() }
        }
    }

    /**
     * Sets the OkHttpClient logger to FINE and, for every apiHost except Online, replaces client
     * with one built using setTimeouts(30); only calls made afterwards use the new client.
     */
    fun updateClient() {
        Logger.getLogger(OkHttpClient::class.java.name).level = Level.FINE;
        val app = BaseApplication.instance
        if (app.apiHost != "Online") {
            client = OkHttpClient.Builder().run {
                setTimeouts(30)
                asBuilder()
            }.build().apply {
                dispatcher.maxRequests = 64
            }
        }
    }

    /**
     * 断点续传去掉file size的check方（md5 check还是需要的）
     */
    suspend fun resumeDownloadAndAwait(
        url: String,
        path: File,
        useHttpDNS: Boolean = false,
    ) = suspendCancellableCoroutine { c ->
        val r = resumeDownloadRequest(url, path, useHttpDNS, object : DownloadListener {
            // Resumable counterpart of downloadAndAwait; with no md5 set, it completes without a
            // request when the save file already exists.
            override fun onComplete(request: DownloadRequest) = c.resume(Unit)
            override fun onProgress(
                request: DownloadRequest, bytesDone: Long, totalBytes: Long
            ) {
            }

            override fun onError(request: DownloadRequest, e: Throwable) {
                c.resumeWithException(e)
            }
        })
        c.invokeOnCancellation {
            runCatching { r.cancel() }
        }
    }

    /**
     * resumable = true makes toRequest send a Range header from the temp file's length and makes
     * startDownload keep the temp file after a transport failure, so a retry with the same path
     * continues where the last attempt stopped.
     */
    fun resumeDownloadRequest(
        url: String,
        path: File,
        useHttpDNS: Boolean = false,
        listener: DownloadListener? = null
    ): DownloadRequest {
        val r = DownloadRequest(
            url = url,
            savePath = path,
            isForceOverwrite = false,
            resumable = true
        )
        startDownload(
            request = r,
            useHttpDNS = useHttpDNS,
            listener = listener
        )
        return r
    }

    /**
     * Takes the data class from the type argument and calls sendWithClass.
     */
    inline fun <reified DataType : BaseModel> send(
        request: HttpRequest,
        noinline callback: (Result<BaseResponse<DataType>, NetworkException>) -> Unit
    ): Call? {
        return sendWithClass<DataType>(request, DataType::class, callback)
    }

    /**
     * Returns the enqueued Call for cancellation, or null when building the request failed, in
     * which case the callback has already run on the calling thread. Otherwise the callback runs
     * on an OkHttp worker thread.
     */
    fun <DataType : BaseModel> sendWithClass(
        request: HttpRequest,
        dataClass: KClass<DataType>,
        callback: (Result<BaseResponse<DataType>, NetworkException>) -> Unit
    ): Call? {
        return try {
            val call = client.newCall(request.toRequest())
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Requests are logged only in the main process, and the same check guards the
                    // logging of responses.
                    if (BaseApplication.instance.isMainProcess) {
                        request.logRequest()
                    }
                    // A call cancelled through its Call, as sendAndAwaitClass does when its
                    // coroutine is cancelled, yields CancelException rather than a generic network
                    // error.
                    if (call.isCanceled()) callback(
                        Result(
                            CancelException(request)
                        )
                    )
                    else callback(
                        Result(
                            NetworkException(
                                message = "出错了，请稍后再试",
                                cause = e,
                                request = request
                            )
                        )
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (responseChecker?.invoke(
                                request, response
                            ) == true
                        ) return

                        // HttpException and NetworkBusinessException are both NetworkExceptions,
                        // so they reach the first catch and are passed to the callback unchanged.
                        if (!response.isSuccessful) throw HttpException(
                            status = response.code,
                            message = response.message,
                            displayMessage = "出错了，请稍后再试",
                            request = request
                        )

                        // The status stays at its default of 0 here.
                        val body = response.body ?: throw HttpException(
                            displayMessage = "出错了，请稍后再试",
                            request = request
                        )

                        // string() reads and consumes the whole body, and the finally closes it,
                        // so the Response placed in BaseResponse has no readable body left.
                        val string =
                            body.string().run {
                                if (BaseApplication.instance.isMainProcess) {
                                    request.logRequest()
                                    logInChunks(responseString = this)
                                }
                                this
                            }

                        // The body must be a JSON object; an array or malformed text throws and
                        // ends as a generic NetworkException.
                        val jsonObject = jsonInstance.decodeFromString<JsonObject>(
                            string = string
                        )

                        val data = jsonInstance.decodeFromJsonElement<ResponseData>(
                            json = jsonObject
                        )
                        // The envelope's meta code decides business success, not the HTTP status:
                        // HTTP 200 with meta code 401 fails with a NetworkBusinessException that
                        // carries the whole JSON for the caller.
                        if (data.meta.code !in 200..299) throw NetworkBusinessException(
                            code = data.meta.code,
                            message = data.meta.message ?: "",
                            displayMessage = data.meta.message ?: "",
                            jsonData = jsonObject,
                            request = request
                        )

                        if (dataChecker?.invoke(request, data) == true) return

                        // A null data field fails even when meta reports success.
                        val dataElement = data.data ?: throw NetworkException(
                            message = "出错了，请稍后再试",
                            request = request
                        )
                        // Non-object data is wrapped so that every model decodes from an object:
                        // data 5 becomes {"value":5}, and a list becomes {"value":[...]}.
                        val rawData =
                            if (dataElement is JsonObject) dataElement
                            else JsonObject(
                                mapOf(
                                    "value" to dataElement
                                )
                            )
                        callback(
                            Result(
                                BaseResponse(
                                    data = BaseModel.fromJsonElementClass(
                                        dataClass,
                                        rawData
                                    ),
                                    meta = data.meta,
                                    jsonData = jsonObject,
                                    response = response,
                                    request = request
                                )
                            )
                        )
                    } catch (e: NetworkException) {
                        callback(Result(e))
                    } catch (t: Throwable) {
                        // Anything else, such as a JSON decoding error, is wrapped with the fixed
                        // display text and the original kept as cause.
                        callback(
                            Result(
                                NetworkException(
                                    message = "出错了，请稍后再试",
                                    cause = t,
                                    request = request
                                )
                            )
                        )
                    } finally {
                        // Closing again after string() is harmless; this close also covers the
                        // early return from responseChecker and the HttpException paths.
                        runCatching { response.body?.close() }
                    }
                }
            })
            call
        } catch (e: NetworkException) {
            // Raised while building the request or the call, before anything is sent; null tells
            // the caller there is no Call to cancel.
            callback(Result(e))
            null
        } catch (t: Throwable) {
            callback(
                Result(
                    NetworkException(
                        message = "出错了，请稍后再试",
                        cause = t,
                        request = request
                    )
                )
            )
            null
        }
    }

    /**
     * Reified form of sendAndAwaitClass.
     */
    suspend inline fun <reified DataType : BaseModel> sendAndAwait(
        request: HttpRequest
    ) = sendAndAwaitClass<DataType>(request, DataType::class)

    /**
     * Suspends until sendWithClass calls back, then returns the BaseResponse or throws the
     * NetworkException held in the Result.
     */
    suspend fun <DataType : BaseModel> sendAndAwaitClass(
        request: HttpRequest,
        kc: KClass<DataType>
    ): BaseResponse<DataType> = suspendCancellableCoroutine { c ->
        val call = sendWithClass(request, kc) {
            // After cancellation the result is dropped, since the coroutine has already finished
            // with a CancellationException.
            if (!c.isCancelled) try {
                c.resume(it.getOrThrow())
            } catch (e: Throwable) {
                c.resumeWithException(e)
            }
        }
        // Cancelling the coroutine cancels the OkHttp call, whose onFailure then reports a
        // CancelException that the check above discards. call is null when sendWithClass failed on
        // the calling thread, which has already resumed the coroutine.
        c.invokeOnCancellation {
            runCatching {
                call?.cancel()
            }
        }
    }


    // ---- The names the callers use. Each points at the member doing that work: with a callback
    // at sendWithClass, without one at sendAndAwaitClass (suspends until the response is there).

    val instance: NetworkManager get() = this

    /**
     * getOkHttpClient, okHttpClient and httpClient return the current client, so they reflect
     * updateClient only when called after it.
     */
    fun getOkHttpClient(): OkHttpClient = client

    fun okHttpClient(): OkHttpClient = client

    fun <T : BaseModel> request(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    suspend fun <T : BaseModel> request(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    fun <T : BaseModel> sendRequest(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    suspend fun <T : BaseModel> sendRequest(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    fun <T : BaseModel> send(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    suspend fun <T : BaseModel> send(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    suspend inline fun <reified T : BaseModel> send(request: HttpRequest): BaseResponse<T> =
        sendAndAwaitClass(request, T::class)

    fun <T : BaseModel> execute(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    suspend fun <T : BaseModel> execute(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    fun <T : BaseModel> enqueue(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    /** Calls back on the main thread, where its callers update their views. */
    fun <T : BaseModel> requestAsync(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType) { Handler(Looper.getMainLooper()).post { callback(it) } }

    fun <T : BaseModel> requestWithCallback(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    fun <T : BaseModel> post(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    suspend fun <T : BaseModel> post(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    suspend fun <T : BaseModel> executeRequest(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    suspend fun <T : BaseModel> sendSuspend(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    suspend fun <T : BaseModel> sendRequestSuspend(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    suspend fun <T : BaseModel> requestSuspend(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    suspend fun <T : BaseModel> fetch(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    /** Suspends until the file is in place (downloadAndAwait). */
    suspend fun downloadFile(url: String, path: File) = downloadAndAwait(url, path)

    /** Blocks the calling thread until the file is in place. */
    fun downloadBlocking(url: String, path: File) = runBlocking { downloadAndAwait(url, path) }

    fun httpClient(): OkHttpClient = client

    fun <T : BaseModel> sendAsync(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    fun <T : BaseModel> sendRequestAsync(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    fun <T : BaseModel> sendWithCallback(request: HttpRequest, responseType: KClass<T>, callback: (Result<BaseResponse<T>, NetworkException>) -> Unit): Call? =
        sendWithClass(request, responseType, callback)

    suspend inline fun <reified T : BaseModel> sendRequest(request: HttpRequest): BaseResponse<T> =
        sendAndAwaitClass(request, T::class)

    suspend fun <T : BaseModel> executeSuspend(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    suspend fun <T : BaseModel> doRequest(request: HttpRequest, responseType: KClass<T>): BaseResponse<T> =
        sendAndAwaitClass(request, responseType)

    /** Without a listener the callers wait for the file: suspends like downloadAndAwait. */
    suspend fun download(url: String, path: File) = downloadAndAwait(url, path)

    /**
     * Same as downloadAndAwait through plainClient; an existing file completes at once.
     */
    suspend fun downloadSuspend(url: String, path: File) = downloadAndAwait(url, path)

    /**
     * Suspends like downloadAndAwait rather than blocking the thread; downloadBlocking is the form
     * that blocks.
     */
    suspend fun downloadSync(url: String, path: File) = downloadAndAwait(url, path)

    /** Download through httpDnsClient; suspends until the file is in place. */
    suspend fun httpDnsClient(url: String, path: File) = downloadAndAwait(url, path, useHttpDNS = true)
}
