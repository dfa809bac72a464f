package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaVideoInfo
import tv.solrozo.components.ui.Shape
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils
import tv.solrozo.renderer.PreviewDataSource

class MVPreviewPresenter :
    BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {
    lateinit var previewUtils: PreviewUtils

    /**
     * 后台线程
     */
    private val handlerThread = HandlerThread("BackgroundThreadForPreview")
    private val handler: Handler

    /**
     * 后台任务调度
     */
    private val dispatcher: HandlerDispatcher

    /**
     * The thread must be started before its looper is read, so these three steps stay in this
     * order. The dispatcher then runs every coroutine on this one background thread, one after
     * another.
     */
    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        dispatcher = handler.asCoroutineDispatcher()
    }

    val cacheDir: File = SolrozoFileManager.getAudioFile("audio_record.pcm")
    val outputDir: File = SolrozoFileManager.getAudioFile("audio_record.wav")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.draftData =
            getScopedDataByScope(ChooseLyricsFragment::class.java, MVDraftScopedData::class.java)
        previewUtils = PreviewUtils(viewModel.draftData)
        viewModel.shape.value = viewModel.draftData.draft.shape
        // These run in sequence on the background thread: the initial state is applied before the
        // lyrics refresh, and scores are checked last.
        viewModel.viewModelScope.launch(dispatcher) {
            previewUtils.applyInitialState()
            refreshLyrics()
            previewUtils.checkAllScores()
        }
    }

    fun switchShape(shape: Shape) {
        // The loading indicator stays up until the shape has been applied on the other dispatcher.
        // Playback is paused before the refresh event fires.
        viewModel.viewModelScope.launch {
            showLoading()
            withContext(getDispatcher()) {
                previewUtils.applyShape(shape)
            }
            hideLoading()
            viewModel.paused = true
            viewModel.refreshEvent.b()
        }
    }

    /**
     * 创建作品前向服务端更新草稿信息
     */
    suspend fun updateDraftBeforeCreate() {
        val draft = viewModel.draftData.draft

        val draftEntity = DraftManager.findDraftById(draft.draftId)

        // If the draft or its server id is missing, an exception is thrown and no request is sent.
        if (draftEntity == null) {
            throw DefaultBusinessException()
        }

        val serverId = draftEntity.serverIdValue ?: throw DefaultBusinessException()

        val durationSeconds = previewUtils.durationSeconds
        // A non-positive preview duration falls back to the stored value. For example, 0.0 from
        // the preview means the draft's duration is sent.
        val duration: Double = if (durationSeconds > 0.0) durationSeconds else draftEntity.durationValue

        NetworkManager.sendRequest(
            UpdateBeforeCreateWorksRequest(
                UpdateBeforeCreateWorksRequestBody(
                    serverId,
                    draft.configUploadPath,
                    draft.songConfig.audio.songType.value,
                    draftEntity.sameIdValue,
                    draftEntity.subjectIdValue,
                    duration,
                    draft.songConfig.audio.importType.value,
                    draft.songConfig.audio.onlineData?.songId ?: 0,
                    draft.songConfig.start,
                    draft.songConfig.duration,
                    0,
                    draft.uploadedLogoPath ?: ""
                )
            ),
            EmptyModel::class
        )
    }

    fun getMaterialName(position: Int): String {
        // A position out of range yields an empty name instead of throwing.
        return viewModel.selectedItems.getOrNull(position) ?: ""
    }

    fun getPreviewDataSource(): PreviewDataSource {
        return previewUtils.dataSource
    }

    override fun onDestroy() {
        super.onDestroy()
        previewUtils.releaseDataSource()
    }

    /**
     * 自由发挥/复原歌词
     */
    suspend fun updateFreeStyle(freeStyle: Boolean) {
        previewUtils.updateFreeStyle(freeStyle)
        refreshLyrics()
    }

    /**
     * 视频样式恢复初值
     */
    fun resetPreview() {
        refreshLyrics()
        // The flag is set before the config refresh so that the refresh sees it.
        previewUtils.resetting = true
        previewUtils.refreshUserConfig()
    }

    private fun updateFragmentView() {
        getFragmentAs<MVPreviewFragment>()?.destroyPreview()
    }

    companion object {
        fun invokeErrorCallback(block: ((Throwable) -> Unit)?, e: Throwable) {
            block?.invoke(e)
        }

        // 标记完成并唤醒在 lock 上等待的线程
        fun notifyFinished(lock: Any, finished: Ref.BooleanRef) {
            // The flag is written under the same lock as notify, so a waiter that checks it inside
            // the lock cannot miss the wake-up. Only one waiting thread is woken.
            synchronized(lock) {
                finished.element = true
                (lock as java.lang.Object).notify()
            }
        }

        fun applyMaterialToFile(presenter: MVPreviewPresenter, i: Int, material: Material, userFile: MVUserFile) {
            presenter.downloadMaterialThumbnail(material, userFile, i)
        }

        fun ignoreResult(it: Result) = Unit

        /**
         * 要求填充视频
         *
         */
        fun showFillHint(presenter: MVPreviewPresenter) {
            // The hint appears only on the Material tab. In night mode it is shown as a toast
            // instead of a message event.
            if (presenter.viewModel.tabState.value != MVPreviewOperationTab.Material) {
                return
            }
            if (BaseApplication.instance.isNightMode()) {
                presenter.showToast("还未填充视频")
                return
            }
            presenter.viewModel.messageEvent.b("还未填充视频, 点击一键填充试试")
        }

        fun applyMaterial(
            presenter: MVPreviewPresenter,
            i: Int,
            material: Material,
            file: MVUserFile
        ) {
            presenter.downloadMaterialThumbnail(material, file, i)
        }

        fun onVideoInfoResult(
            file: MVUserFile,
            presenter: MVPreviewPresenter,
            position: Int,
            it: Result
        ) {
            try {
                val videoInfo = it.getOrThrow() as MediaVideoInfo
                // A non-positive duration keeps the earlier value. Otherwise it is divided by
                // 1000, so 2500 becomes 2.5. Width and height are always overwritten.
                if (videoInfo.duration > 0) {
                    file.data.duration = videoInfo.duration / 1000.0
                }
                file.data.width = videoInfo.width
                file.data.height = videoInfo.height
                presenter.viewModel.progressEvent.b(position)
            } catch (t: Throwable) {
            }
        }

        fun onPreviewResult(presenter: MVPreviewPresenter, position: Int, it: Result) {
            // The progress event fires only on success. Any failure is dropped without notice.
            try {
                it.getOrThrow()
                presenter.viewModel.progressEvent.b(position)
            } catch (t: Throwable) {
            }
        }

    }

    private fun isPreviewReady(): Boolean {
        return previewUtils.hasRecordings()
    }

    private fun isRendering(): Boolean {
        return previewUtils.hasRecodingData()
    }




}
