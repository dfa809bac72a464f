/*
 * Uploads UploadItem objects to the configured COS bucket through a TransferManager, offering
 * three entry points: a callback method that returns the task, a suspend function that resumes
 * when the upload ends, and a Flow of progress updates. Both coroutine wrappers build on the
 * callback method and cancel the task when their coroutine or collector goes away. init must run
 * before any upload, because the service and transfer manager are lateinit.
 */
package tv.solrozo.main.base.component

import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.common.COSStorageClass
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultBusinessException

object UploadManager {

    private lateinit var cosXmlService: CosXmlService
    private lateinit var transferManager: TransferManager

    /**
     * Region is read from ConfigManager at call time, so calling init again rebuilds the service
     * and transfer manager with the current config.
     */
    fun init(){
        val configFile = CosXmlServiceConfig.Builder()
            .setRegion(ConfigManager.config.region) // 设置默认的地域
            .isHttps(true) // 设置默认 HTTPS 请求
            .builder()
        cosXmlService = CosXmlService(BaseApplication.getInstance().applicationContext, configFile, SolrozoCredentialProvider())
        transferManager = TransferManager(cosXmlService, TransferConfig.Builder().build())
    }

    /**
     * Each collection starts a new upload. The flow completes normally on success, fails with the
     * upload's error, and emits one UploadProgress per progress callback.
     */
    fun uploadFlow(item:UploadItem) : Flow<UploadProgress> = callbackFlow {
        val task = upload(item,object : UploadListener {
            override fun onSuccess(item: UploadItem) {
                close(null)
            }

            override fun onFailure(item: UploadItem, e: Throwable) {
                close(e)
            }

            override fun onProgress(item: UploadItem, progress: UploadProgress) {
                try {
                    // offer never suspends the SDK callback thread. If it throws, the flow is
                    // closed with that error.
                    offer(progress)
                }catch (e:Throwable){
                    close(e)
                }
            }
        })
        // Keeps the producer alive until a listener closes the channel. If the collector cancels
        // first, the task is cancelled here.
        awaitClose {
            // Errors from cancel are swallowed so the close handler itself never throws.
            try {
                task.cancel()
            }catch (e:Throwable) {}
        }
    }

    /**
     * Progress callbacks are not overridden, so the caller only learns of success or failure.
     * Cancelling the coroutine cancels the in-flight task.
     */
    suspend fun upload(item:UploadItem) : Unit = suspendCancellableCoroutine{ continuation->
        val task = upload(item,object : UploadListener {
            override fun onSuccess(item: UploadItem) {
                continuation.resume(Unit)
            }

            override fun onFailure(item: UploadItem, e: Throwable) {
                continuation.resumeWithException(e)
            }
        })
        continuation.invokeOnCancellation {
            try {
                task.cancel()
            }catch (e:Throwable) {}
        }
    }

    /**
     * Starts the upload immediately and returns the task so callers can cancel it. With a null
     * listener the upload still runs, but nothing is reported.
     */
    fun upload(item:UploadItem, listener:UploadListener?) : COSXMLUploadTask {
        val bucket = ConfigManager.config.bucket
        val uploadId = item.uploadId
        val request = item.getPutObjectRequest(bucket)
        request.setStroageClass(COSStorageClass.STANDARD)
        val task = transferManager.upload(request, uploadId)
        task.setCosXmlProgressListener { complete, target ->
            listener?.onProgress(item, UploadProgress(complete, target))
        }
        task.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                listener?.onSuccess(item)
            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                if(listener!=null){
                    // Client errors take precedence over service errors. If neither is given, a
                    // DefaultBusinessException is created, so onFailure always receives a non-null
                    // exception.
                    val e:Exception = clientException ?: (serviceException ?: DefaultBusinessException())
                    listener.onFailure(item,e)
                }
            }
        })
        return task
    }
}
