/*
 * Uploads UploadItem data to Tencent COS or Qiniu storage, as a suspend call, as a Flow of
 * progress fractions, or (Qiniu only) through plain callbacks. SDK clients are built lazily on
 * first use: initCosService runs before every COS upload, and initQiniuManager runs inside
 * putQiniu. Every path turns SDK callbacks into UploadListener calls, and each public entry point
 * adapts those into coroutine resumption, channel sends and closes, or UploadCallback calls. Qiniu
 * uploads first fetch a token from the server and then dispatch by item subtype. Qiniu
 * cancellation works through the item's selected flag, which the SDK's cancellation check reads as
 * "cancel" when true.
 */
package tv.solrozo.components.network

import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadOptions
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.common.COSStorageClass
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.http.serverUrl
import tv.solrozo.base.utils.Result
import tv.solrozo.components.config.ConfigManager

/**
 * A singleton, so the SDK clients below are shared by every upload once they are built.
 */
object UploadManager {

    /**
     * Built once by initQiniuManager, so later uploads keep the first zone and HTTPS choice.
     */
    private lateinit var uploadManager: com.qiniu.android.storage.UploadManager

    private lateinit var cosXmlService: CosXmlSimpleService

    /**
     * Its initialization state is the guard for both COS fields, so cosXmlService is assigned in
     * the same block before it.
     */
    private lateinit var transferManager: TransferManager


    private fun initQiniuManager() {
        if (!this::uploadManager.isInitialized) {
            //提供空间所在的Zone信息，以便SDK可以根据该信息选择正确的上传域名。
            //zone的设置需严格参照空间所在的区域进行设置
            // The server setting (solrozo.server), when set, replaces Qiniu's hosts (upload and the SDK's
            // region query) with <server>/qiniu and keeps the SDK's logs local.
            val serverHost = serverUrl?.let { it.substringAfter("://") + "/qiniu" }
            serverHost?.let { com.qiniu.android.collect.Config.preQueryHost = it; com.qiniu.android.collect.Config.isUpload = false }
            // A configured server host overrides the region, and region codes 1 to 5 pick SDK
            // zones. Any other code, 0 included, falls back to zone0.
            val zone = serverHost?.let { FixedZone(arrayOf(it)) } ?: when (ConfigManager.baseConfig.qiniu_config.region) {
                1 -> FixedZone.zone0
                2 -> FixedZone.zone1
                3 -> FixedZone.zone2
                4 -> FixedZone.zoneNa0
                5 -> FixedZone.zoneAs0
                else -> FixedZone.zone0
            }

            // HTTPS follows the server URL's scheme, so an "http:" URL gives plain HTTP. With no
            // server URL set, HTTPS is used.
            val configuration =
                Configuration.Builder().useHttps(serverUrl?.startsWith("https:") ?: true).zone(zone).build()
            uploadManager = com.qiniu.android.storage.UploadManager(configuration)
        }
    }


    /**
     * 协程方式上传
     */
    suspend fun uploadCos(item: UploadItem) {
        // uploadTXYUN reads transferManager, so the COS client must exist before the coroutine
        // suspends.
        initCosService()
        // Suspends until the COS result listener fires. Success returns Unit, and failure throws
        // the listener's exception at the caller.
        return suspendCancellableCoroutine { continuation ->
            val uploadTask = uploadTXYUN(
                item,
                object : UploadListener {

                    override fun onSuccess(item: UploadItem) {
                        continuation.resume(Unit)
                    }

                    override fun onError(item: UploadItem, e: Throwable) {
                        continuation.resumeWithException(e)
                    }

                    // Progress is ignored on this path. Only the default listener behavior runs.
                    override fun onProgress(item: UploadItem, progress: Double) {
                        super.onProgress(item, progress)
                    }
                })
            // Cancelling the coroutine cancels the COS task, and any exception from cancel is
            // swallowed.
            continuation.invokeOnCancellation { _ ->
                try {
                    uploadTask.cancel()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * 流方式上传
     */
    fun uploadFlowCos(item: UploadItem): Flow<Double> {
        initCosService()
        // The flow is cold, so each collection starts a separate upload of the same item.
        return channelFlow {
            val uploadTask = uploadTXYUN(item, object : UploadListener {
                override fun onError(item: UploadItem, e: Throwable) {
                    close(e)
                }

                override fun onSuccess(item: UploadItem) {
                    close()
                }

                // trySend does not suspend inside the SDK callback, and any exception thrown
                // around it ends the flow with that error.
                override fun onProgress(item: UploadItem, progress: Double) {
                    runCatching {
                        trySend(progress)
                    }.onFailure {
                        close(it)
                    }
                }
            })
            // awaitClose keeps the flow running until a listener calls close() on success or
            // close(e) on error. On close the COS task is cancelled, and an exception from cancel is ignored.
            awaitClose {
                try {
                    uploadTask.cancel()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * The service is built from the configured region, is always HTTPS, and gets its credentials
     * from SolrozoCredentialProvider.
     */
    private fun initCosService() {
        if (!this::transferManager.isInitialized) {
            //创建CosXmlServiceConfig 对象，根据需要修改默认的配置参数
            val serviceConfig = CosXmlServiceConfig.Builder()
                .setRegion(ConfigManager.baseConfig.cos_config.region)
                .isHttps(true)
                .builder()

            cosXmlService =
                CosXmlSimpleService(
                    BaseApplication.instance.applicationContext,
                    serviceConfig,
                    SolrozoCredentialProvider()
                )

            val transferConfig = TransferConfig.Builder().build();

            //初始化 TransferManager
            transferManager = TransferManager(cosXmlService, transferConfig);
        }
    }

    /**
     * Starts the upload into the configured bucket under the item's objectKey and returns the task
     * so callers can cancel it. A null callback still uploads but reports nothing.
     */
    private fun uploadTXYUN(
        item: UploadItem,
        callback: UploadListener?,
    ): COSXMLUploadTask {
        val realBucket = ConfigManager.baseConfig.cos_config.bucket
        val cosPath = item.objectKey
        val putObjectRequest = item.createPutRequest(realBucket)
        //设置存储类型，默认是标准（Standard），低频（Standard_IA）
        putObjectRequest.setStroageClass(COSStorageClass.STANDARD)
        // The listeners are attached after upload returns the task, and they forward progress and
        // outcome to the callback.
        val cosXmlUploadTask = transferManager.upload(
            putObjectRequest, cosPath
        )
        // 设置上传进度回调
        cosXmlUploadTask.setCosXmlProgressListener { complete, target ->
            //进度回调
            reportCosProgress(callback, item, complete, target)
        }
        // 设置返回结果回调
        cosXmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(
                request: CosXmlRequest, result: CosXmlResult,
            ) {
                callback?.onSuccess(item)
            }

            // Failure passes on the client exception first, then the service exception, and
            // DefaultBusinessException when both are null.
            override fun onFail(
                request: CosXmlRequest,
                exception: CosXmlClientException?,
                serviceException: CosXmlServiceException?,
            ) {
                val ex = exception
                callback?.onError(
                    item,
                    if (ex == null) serviceException ?: DefaultBusinessException() else ex
                )
            }
        })
        return cosXmlUploadTask
    }

    private fun reportCosProgress(
        callback: UploadListener?,
        item: UploadItem,
        complete: Long,
        target: Long,
    ) {
        // Gives a fraction of bytes sent, so 512 of 2048 reports 0.25. With target 0, Double
        // division yields NaN for 0/0 or Infinity otherwise.
        callback?.onProgress(
            item, complete.toDouble() / target
        )
    }

    /**
     * 协程方式上传
     */
    suspend fun uploadQiniu(item: UploadItem) {
        // A token failure throws before any upload starts, and selected is left unchanged.
        val token = getQiniuToken(item)
        // Clears the cancel flag so the SDK's cancellation check sees false while the upload runs.
        item.selected = false
        suspendCancellableCoroutine<Unit> { emitter ->
            putQiniu(token, item, object : UploadListener {
                override fun onError(item: UploadItem, e: Throwable) {
                    emitter.resumeWithException(e)
                }

                override fun onSuccess(item: UploadItem) {
                    emitter.resume(Unit)
                }

                // Progress is ignored on the suspend path.
                override fun onProgress(item: UploadItem, progress: Double) {
                    super.onProgress(item, progress)


                }
            })
            // Cancelling the coroutine sets selected, which the SDK's cancellation check then
            // reports as true, stopping the upload.
            emitter.invokeOnCancellation {
                runCatching {
                    item.selected = true
                }.getOrNull()
            }
        }

    }

    /**
     * 普通回调方式
     */
    fun uploadQiniuWithCallback(item: UploadItem, callback: UploadListener?) {
        // Any exception thrown while reading the token or starting the upload reaches the
        // callback's onError instead of escaping the network callback.
        getTokenForQiniu(item) { result ->
            try {
                val token = result.value
                putQiniu(token, item, callback)
            } catch (e: Throwable) {
                callback?.onError(item, e)
            }
        }
    }

    /**
     * Gets an upload token for the item, then uploads it; the callback hears progress and the
     * outcome, a token error included.
     */
    fun uploadWithToken(item: UploadItem, callback: UploadCallback) {
        // Bridges UploadListener to UploadCallback by dropping the item argument on every call.
        uploadQiniuWithCallback(item, object : UploadListener {
            override fun onProgress(item: UploadItem, progress: Double) {
                callback.onProgress(progress)
            }

            override fun onSuccess(item: UploadItem) {
                callback.onSuccess()
            }

            override fun onError(item: UploadItem, e: Throwable) {
                callback.onFailure(e)
            }
        })
    }

    /**
     * 流方式上传
     */
    fun uploadFlowQiniu(item: UploadItem): Flow<Double> {
        // The flag is reset when the flow is created, not on each collection.
        item.selected = false
        return channelFlow {
            // The token is fetched inside the flow, so a token failure ends the flow with the
            // RuntimeException from getQiniuToken.
            val token = getQiniuToken(item)
            // Records whether the SDK reported an outcome, so closing after success or error does
            // not request cancellation.
            var finished = false
            putQiniu(token, item, object : UploadListener {
                override fun onError(item: UploadItem, e: Throwable) {
                    finished = true
                    close(e)
                }

                override fun onSuccess(item: UploadItem) {
                    finished = true
                    close()
                }

                override fun onProgress(item: UploadItem, progress: Double) {

                    runCatching {
                        trySend(progress)
                    }.onFailure {
                        close(it)
                    }
                }

            })

            // If the collector stops before an outcome, setting selected makes the SDK cancel the
            // upload.
            awaitClose { if (!finished) item.selected = true }
        }

    }

    /**
     * Any failure, whether in the network call or in reading the response data, is replaced by a
     * RuntimeException with a fixed message, and the original cause is dropped.
     */
    private suspend fun getQiniuToken(item: UploadItem): String {
        try {
            val response = NetworkManager.sendAndAwaitClass(
                GetTokenRequest(
                    item.type,
                    item.objectKey,
                ), GetTokenResponse::class
            )
            return response.data.token
        } catch (e: Throwable) {
            throw RuntimeException("凭证获取失败")
        }
    }

    private fun putQiniu(
        token: String?, item: UploadItem, listener: UploadListener?,
    ) {
        // The Qiniu client must exist before putFileQiniu or putStringQiniu uses uploadManager.
        initQiniuManager()

        // Only FileUploadItem and StringUploadItem are uploaded. Any other subtype gets no upload
        // and no listener call.
        if (item is FileUploadItem) {
            // A null token is passed on as an empty string.
            putFileQiniu(token ?: "", item, listener)
        } else if (item is StringUploadItem) {
            putStringQiniu(token ?: "", item, listener)
        }
    }

    /**
     * Reports through block both a failure thrown synchronously by the send and one raised while
     * reading the response.
     */
    private fun getTokenForQiniu(item: UploadItem, block: (Result<String, Throwable>) -> Unit) {
        try {
            NetworkManager.sendWithClass(
                GetTokenRequest(item.type, item.objectKey),
                GetTokenResponse::class
            ) { it ->
                try {
                    // If reading the value or its data throws, the catch below turns that into the
                    // fixed token error.
                    val token = it.value.data.token
                    block(Result(token))
                } catch (e: Throwable) {
                    block(
                        Result(
                            RuntimeException("凭证获取失败"),
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            block(
                Result(
                    RuntimeException("凭证获取失败"),
                )
            )
        }
    }


    /**
     * 取消可通过置为true来执行
     */
    private fun putStringQiniu(token: String, item: StringUploadItem, listener: UploadListener?) {
        // Kotlin's toByteArray encodes the string as UTF-8.
        val fileData = item.srcString.toByteArray()
        // Success is either an OK response or status 614 with "file exists", so an already stored
        // key counts as uploaded. Anything else becomes a BusinessException carrying info.error.
        // The third UploadOptions argument turns on CRC checking.
        uploadManager.put(
            fileData,
            item.objectKey,
            token,
            { key: String, info: ResponseInfo, response: JSONObject ->
                //response包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK || info.statusCode == 614 && info.error == "file exists") {
                    listener?.onSuccess(item)
                } else {
                    listener?.onError(item, BusinessException(info.error))
                }
            },
            UploadOptions(
                null,
                null,
                true,
                { key, percent -> reportStringProgress(listener, item, key, percent) },
                { isStringCancelled(item) })
        )
    }

    private fun reportStringProgress(
        listener: UploadListener?,
        item: StringUploadItem,
        key: String,
        percent: Double,
    ) {
        // Passes the SDK's percent through unchanged as the progress value.
        listener?.onProgress(item, percent)
    }

    /**
     * True means cancellation was requested, and the SDK then stops the upload.
     */
    private fun isStringCancelled(item: StringUploadItem): Boolean {
        return item.selected
    }


    /**
     * Same flow as putStringQiniu, except the SDK reads the data from the item's source path.
     */
    private fun putFileQiniu(token: String, item: FileUploadItem, listener: UploadListener?) {
        uploadManager.put(
            item.getSrcPath(),
            item.objectKey,
            token,
            { key: String, info: ResponseInfo, response: JSONObject ->
                //response包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK || info.statusCode == 614 && info.error == "file exists") {
                    listener?.onSuccess(item)
                } else {
                    // Any non-OK response other than an existing file is reported with the SDK's
                    // error text.
                    listener?.onError(item, BusinessException(info.error))
                }
            },
            UploadOptions(
                null,
                null,
                true,
                { key, percent -> reportFileProgress(listener, item, key, percent) },
                { isFileCancelled(item) })
        )
    }

    /**
     * Reads the same selected flag that uploadQiniu and uploadFlowQiniu set to request
     * cancellation.
     */
    private fun isFileCancelled(item: FileUploadItem): Boolean {
        return item.selected
    }

    private fun reportFileProgress(
        listener: UploadListener?,
        item: FileUploadItem,
        key: String,
        percent: Double,
    ) {
        // Percent is forwarded as given, with the same scale as the string path.
        listener?.onProgress(item, percent)
    }


}
