package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.HandlerDispatcher
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.gallery.PcmToWavUtil
import tv.solrozo.modules.solrozo.create.gallery.RecognitionQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.RecognitionRequest
import tv.solrozo.modules.solrozo.create.gallery.RecognitionResult
import tv.solrozo.modules.solrozo.create.gallery.RewriteQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.RewriteRequest
import tv.solrozo.modules.solrozo.create.gallery.RewriteResp
import tv.solrozo.modules.solrozo.create.gallery.TaskIdResponse

class MVPreviewPresenter : BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {

    val handlerThread: HandlerThread
    val handler3: Handler
    val dispatcher: HandlerDispatcher

    fun startRecognition(){
        viewModel.viewModelScope.launch{
            try {
                showLoading()
                PcmToWavUtil().convertPcmToWav(cacheDir.absolutePath,outputDir.absolutePath)
                // 1. 上传文件
                val uploadPath = FileManager.buildPath(ConfigManager.baseConfig.path.sound_record, "audio_record_" + System.currentTimeMillis(), "wav")
                UploadManager.uploadQiniu(FileUploadItem(fullPath = uploadPath, absolutePath = outputDir.absolutePath))

                // 2. 创建识别任务
                val tasks = NetworkManager.sendRequest(RecognitionRequest(
                    uploadPath
                ), TaskIdResponse::class).data

                // 3. 轮询任务结果
                var result : RecognitionResult? = null
                // Wait two seconds before the first query, then poll every two seconds; only state
                // 3 (result kept) or state 4 (error thrown) ends the loop.
                delay(2000)
                var finish = false
                while (!finish){
                    val ret = NetworkManager.sendRequest(RecognitionQueryRequest(
                        tasks.task_id
                    ), RecognitionResult::class).data
                    when(ret.state){
                        3 ->{
                            finish = true
                            result = ret
                        }
                        4 ->{
                            finish = true
                            // The throw leaves the loop and goes to onLoadError; the finally block
                            // still hides the loading view.
                            throw BusinessException(ret.fail_info?.msg)
                        }
                        else -> delay(2000)
                    }
                }
                // If no text came back, the draft's callWord and the subtitle stay unchanged.
                result?.success_info?.text?.let {
                    previewUtils.mvDraft.callWord = it
                    viewModel.subtitle.postValue(it)
                }
            } catch (ex: Throwable) {
                onLoadError(ex)
            } finally {
                hideLoading()
            }
        }
    }

    fun getPreviewCount(): Int {
        return previewUtils.count()
    }

    suspend fun submitRewrite(state: String): RewritePlan? {
        // Counts distinct logoPath values across all segments, e.g. three files sharing two paths
        // give 2.
        val photoCount = previewUtils.mvDraft.segments.flatMap { it.files }.map { it.file.logoPath }.distinct().size
        val tagName = previewUtils.mvDraft.tagName
        StatUtils.trackEvent("gallery_audio_rewrite", hashMapOf(
                "photoCount" to photoCount,
                "tagName" to tagName
        ))
        val draftId = viewModel.draftData.draft.draftId
        // Both lookups throw before any request is sent, so nothing is uploaded for an unknown
        // draft or one without a serverId.
        val draft = DraftManager.findDraftById(draftId) ?: throw BusinessException()

        // 1. 上传草稿信息 参数信息， 提交改写任务。获取改写任务ID
        val dbDraftId = draft.serverId ?: throw BusinessException("no draft id")
        val rewriteReq = RewriteRequest(
                draft_id = dbDraftId,
                rewire_type = state,
                song_id = viewModel.draftData.audio.onlineData?.songId ?: 0,
                image_list = viewModel.draftData.draft.userConfig.imageList ?: emptyList(),
                tag_id = viewModel.draftData.draft.userConfig.tagId
        )
        val taskIdResp = NetworkManager.sendRequest(rewriteReq, TaskIdResponse::class).data
        // The draft id is kept with an 1800-second expiry; a failed rewrite throws before line
        // 131, so the key stays until it expires.
        MMKV.defaultMMKV().encode("RewriteDraftId", dbDraftId, 1800)

        // 2. 查询改写任务结果
        var finish = false
        var rewriteResp: RewriteResp? = null
        while (!finish){
            val rewriteResult = NetworkManager.sendRequest(RewriteQueryRequest(
                    task_id = taskIdResp.task_id
            ), RewriteResp::class).data
            // Progress is posted only when the response carries it, so the last posted value
            // remains otherwise.
            rewriteResult.progress?.let {
                viewModel.rewriteProgress.postValue(it)
            }
            if (rewriteResult.state == 3){
                finish = true
                rewriteResp = rewriteResult
            }else if(rewriteResult.state == 4){
                // On failure neither the end event is tracked nor the stored draft id removed.
                throw BusinessException(rewriteResult.err_msg)
            }
            delay(5000)
        }

        StatUtils.trackEvent("gallery_audio_rewrite_end", hashMapOf(
                "photoCount" to photoCount,
                "tagName" to tagName
        ))
        MMKV.defaultMMKV().removeValueForKey("RewriteDraftId")
        return rewriteResp?.succeed_info
    }

}
