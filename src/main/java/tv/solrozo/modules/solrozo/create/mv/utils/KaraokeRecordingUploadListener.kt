/*
 * Bridges UploadListener callbacks to a suspended coroutine. Progress goes to onProcessUpdate as
 * Uploading; success records uploadedPath on the recording data and resumes; an error resumes with
 * the exception.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import tv.solrozo.components.network.UploadItem
import tv.solrozo.components.network.UploadListener
import tv.solrozo.modules.solrozo.create.components.draft.model.MVRecordingData

/**
 * 录音上传监听器，上传结束时恢复挂起的协程
 * @param onProcessUpdate 进度回调
 */
class KaraokeRecordingUploadListener(
    private val onProcessUpdate: (KaraokeProcessState, Double) -> Unit,
    private val recordingData: MVRecordingData,
    private val uploadedPath: String,
    private val continuation: Continuation<Unit>
) : UploadListener {

    override fun onSuccess(item: UploadItem) {
        // 资源上传完成 修改上传状态
        onProcessUpdate(KaraokeProcessState.Uploading, 1.0)
        // 修改录音数据 修改上传的路径
        recordingData.uploadedPath = uploadedPath
        // The path is set before resuming so the resumed code sees it; a Continuation may be
        // resumed only once.
        continuation.resume(Unit)
    }

    /**
     * After an error, the recording data's uploadedPath is left unchanged.
     */
    override fun onError(item: UploadItem, ex: Throwable) {
        // 上传失败 以异常恢复协程
        continuation.resumeWithException(ex)
    }

    override fun onProgress(item: UploadItem, float: Double) {
        // 资源上传中 修改上传状态 携带上传进度
        onProcessUpdate(KaraokeProcessState.Uploading, float)
    }
}
