/*
 * Builds MV drafts from recorded audio, a picked song or a downloaded work config, and then opens
 * the screen that continues creation. Each entry point creates or loads an MVDraft, then prepares
 * it in the same order: it requests the default render template for the song type, drops segment
 * files under 20 KiB (removeTinyFiles) and makes sure a template is attached and downloaded
 * (ensureTemplate). That preparation runs on Dispatchers.Default, and navigation runs on
 * Dispatchers.Main. Config-based drafts also have their resources downloaded and their segment
 * scores reset. startKaraoke delegates recording to the "ktv" module through ActionRouter and
 * suspends until that action reports back.
 */
package tv.solrozo.modules.solrozo.create.components

import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import tv.solrozo.base.BaseActivity
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.PermissionState
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.json
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BooleanActionResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsArguments
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.choosesong.online.CreateKaraokeRoomParam
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraftSongType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVRecordingData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.toDraft
import tv.solrozo.modules.solrozo.create.gallery.RenderRecord
import tv.solrozo.modules.solrozo.create.gallery.RenderSong
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewArguments
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment
import tv.solrozo.renderer.Renderer

object CreateManager {

    suspend fun saveRecording(
        audio: MVAudio,
        file: File,
        activityId: Int? = null
    ) {
        // The recording is moved into the draft's own directory as record.aac, overwriting any
        // earlier copy, and the source file is deleted only after the copy succeeds.
        val draft = MVDraft(MVSongConfig(audio))
        val recordPath = File(draft.filesDir, "record.aac").let {
            file.copyTo(it, overwrite = true)
            file.delete()
            it
        }
        draft.recodingData = MVRecordingData(recordPath.absolutePath)
        // Marks the draft as a whole-song recording and clears every start/end time and line
        // index, so no partial range carries over from the audio's song config.
        draft.songConfig.isWholeSong = true
        draft.songConfig.start = null
        draft.songConfig.end = null
        draft.songConfig.startLineIndex = null
        draft.songConfig.endLineIndex = null
        // With an activity id the draft goes through the activity flow (startScreen). Without one
        // it goes through startMV, which opens the lyrics screen only if canProceed allows it.
        if (activityId != null) {
            startActivityMV(draft = draft, activityId = activityId, subjectId = null, edit = false)
        } else {
            startMV(draft, null, false)
        }
    }

    suspend fun openDraftFromConfig(data: DraftConfigInfo, edit: Boolean) {
        if (!canProceed()) {
            return
        }
        // Downloads the config file to a local path derived from its URL and reads it as text; a
        // download failure propagates to the caller.
        val dst = SolrozoFileManager.getConfigFileForUrl(data.config_path)
        ResourceDownloader.downloadResource(data.config_path, dst, true)
        val content = dst.readText()
        // An unknown draft_type is rejected before any parsing, with a BusinessException.
        val draftType = MVDraftSongType.fromValue(data.draft_type)
            ?: throw BusinessException("不支持的类型")
        RenderTemplateManager.requestDefaultTemplate(draftType)
        val element = json.decodeFromString<JsonObject>(content)
        val version = element["version"]?.jsonPrimitive?.intOrNull
        // Only versioned configs newer than 1 are accepted: a missing, non-integer or 1 "version"
        // throws, while for example version 2 passes.
        if (version == null || version == 1) {
            throw BusinessException("不支持的草稿版本")
        }
        val mvConfig = json.decodeFromJsonElement<MVConfig>(element)
        // userScene and publicScene are passed inverted, both to toDraft and to
        // downloadMVConfigResources below.
        val draft = mvConfig.toDraft(data.userScene.not(), data.publicScene.not())
        if (edit) {
            draft.editWorkId = data.work_id
        }
        // Resources are downloaded before removeTinyFiles runs, so the size check sees the
        // downloaded files rather than missing ones.
        ResourceDownloader.downloadMVConfigResources(mvConfig, data.userScene.not(), data.publicScene.not())
        removeTinyFiles(draft)
        ensureTemplate(draft)
        resetScores(draft)
        // canProceed is checked again after the downloads, because the downloads can take a while
        // before any navigation happens.
        if (!canProceed()) {
            return
        }
        if (BaseApplication.instance.isNightMode) {
            // The render song is built from the last recording's volume, effect and equalizer,
            // together with the song volume. If there are no recordings, renderSong is left
            // unchanged.
            draft.userConfig.recordings.lastOrNull()?.data?.let { data ->
                draft.renderSong = RenderSong(
                    recording = RenderRecord(
                        0.0,
                        volume = data.volume,
                        draft.songConfig.volume,
                        effect = data.effect,
                        equalizer = data.equalizer
                    )
                )
            }
            // Without a scoped data store manager the method returns without opening any screen.
            val manager = scopedDataStoreManager ?: return
            // Reuses the lyrics screen's scope id or creates one, then clears it so no data from
            // an earlier draft remains before this draft is stored in it.
            val scopeId = manager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)
                ?: manager.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java)
            manager.clearScope(scopeId)
            manager.getOrCreate(scopeId, MVDraftScopedData::class.java)
                .init(draft, null, null)
            PageNavigator.openFragment(MVPreviewFragment::class.java, MVPreviewArguments(true))
        } else {
            PageNavigator.openFragment(
                ChooseLyricsFragment::class.java,
                ChooseLyricsArguments(draft, data.same_id, subjectId = data.subject_id, true)
            )
        }
    }

    /**
     * Asks for RECORD_AUDIO and calls onSuccess only when it is granted; if the fragment is not
     * hosted by a BaseActivity, nothing happens.
     */
    fun requestRecordAudio(
        fragment: RootScreenFragment,
        onSuccess: () -> Unit
    ) {
        val permissions = listOf(Permission("android.permission.RECORD_AUDIO", BaseApplication.instance))
        val activity = fragment.activity as? BaseActivity ?: return
        activity.requestPermissions(permissions, false) {
            // The permission result may arrive after the fragment or its activity has gone, so the
            // callback is ignored then to avoid touching a dead UI.
            if (fragment.isDetached || fragment.activity == null || fragment.activity?.isFinishing == true || fragment.activity?.isDestroyed == true) {
                return@requestPermissions
            }
            when (it) {
                PermissionState.Granted -> {
                    // 去创建吧！
                    onSuccess.invoke()
                }

                // NotRequest hands off to PermissionUtils.requestRecordAudio; every other
                // non-granted state only shows a toast.
                PermissionState.NotRequest -> {
                    PermissionUtils.requestRecordAudio(fragment)
                }

                else -> {
                    ToastUtils.showToast(
                        activity,
                        "需要开启录音权限才能进入歌房K歌!"
                    )
                }
            }
        }
    }

    /**
     * Shows a single-button notice: the cancel text and cancel handler are null, so confirming is
     * the only action.
     */
    private fun showBusyEditDialog(fragment: NavigatableFragment) {
        // 已经编辑了
        AlertDialog.Builder(fragment).apply {
            setTitle("提示")
            setContent("正在编辑另一个作品，请关闭该作品后再编辑新的作品。")
            setOkText("确定")
            setCancelText(null)
            setOnOkClick { closeBusyDialog(it) }
            setOnCancelClick(null)
        }.build().show()
    }

    private fun closeBusyDialog(it: AlertDialog) {
        it.dismiss()
        // After dismissing, pops the back stack until an MVPreviewFragment is on top.
        PageNavigator.popUntil(shouldStop = ::isPreviewFragment)
    }

    private fun isPreviewFragment(fragment: NavigatableFragment): Boolean = fragment is MVPreviewFragment

    suspend fun startActivityWithAudio(audio: MVAudio, activityId: Int) {
        val draft = MVDraft(MVSongConfig(audio))
        draft.activity_id = activityId
        startActivityMV(draft = draft, activityId = activityId, subjectId = null, edit = false)
    }

    /**
     * coroutineScope does not return until the launched navigation has run, so callers resume only
     * after the screen has been started.
     */
    suspend fun startActivityMV(draft: MVDraft, activityId: Int, subjectId: Int? = null, edit: Boolean = false) {
        coroutineScope {
            draft.activity_id = activityId
            // Template lookup, file filtering and template download run on Dispatchers.Default
            // before navigation is launched on Main.
            withContext(Dispatchers.Default) {
                val songType = draft.songConfig.audio.songType
                RenderTemplateManager.requestDefaultTemplate(songType)
                removeTinyFiles(draft)
                ensureTemplate(draft)
            }
            launch(Dispatchers.Main) {
                PageNavigator.startScreen(
                    ChooseLyricsFragment::class.java,
                    ChooseLyricsArguments(
                        draft = draft,
                        null,
                        subjectId = subjectId,
                        edit
                    )
                )
            }
        }
    }

    /**
     * Renderer.setup runs before the work's draft config is requested. For edits, allow_sing is
     * forced to true before the config is opened.
     */
    suspend fun startCopy(workId: Int, edit: Boolean) {
        Renderer.setup()
        val request = VideoEquallyRequest(workId, 2, edit, false)
        val volume = NetworkManager.sendRequest(request, DraftConfigInfo::class).data
        if (edit) {
            volume.allow_sing = true
        }
        openDraftFromConfig(volume, edit)
    }

    /**
     * Prepares the draft like startMV, but opens the preview directly with the edit flag instead
     * of the lyrics screen.
     */
    suspend fun startGallery(draft: MVDraft, edit: Boolean = false) {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val songType = draft.songConfig.audio.songType
                RenderTemplateManager.requestDefaultTemplate(songType)
                removeTinyFiles(draft)
                ensureTemplate(draft)
            }
            launch(Dispatchers.Main) {
                PageNavigator.openFragment(MVPreviewFragment::class.java, MVPreviewArguments(edit))
            }
        }
    }

    /**
     * Suspends until the karaoke room action answers, then resumes with the file that the
     * recording is expected to be written to.
     */
    suspend fun startKaraoke(subjectId: Int): File = suspendCancellableCoroutine { con ->
        val fileName = "kg_record_${System.nanoTime()}.aac"
        val recordPath =
            FileManager.externalFilesDir?.let { File(it, fileName) }
        // With no external files directory the coroutine fails at once, before any action is
        // started or cancellation hook registered.
        if (recordPath == null) {
            con.resumeWithException(BusinessException())
            return@suspendCancellableCoroutine
        }
        var cancel: ((Throwable) -> Unit)? = null
        val param = CreateKaraokeRoomParam(subjectId, fileName)
        val action = BaseApplication.instance.getModule("ktv")
        if (action == null) {
            con.resumeWithException(BusinessException("出错了，请稍后再试", -1))
        } else {
            val path = action.buildPagePath("room/create/karaoke")
            // The returned lambda is kept so that cancelling this coroutine can cancel the running
            // action.
            cancel =
                ActionRouter.runAsyncAction(
                    path,
                    param.toJsonString(),
                    false,
                    false,
                    false
                ) { request ->
                    if (request == null) {
                        con.resumeWithException(BusinessException("出错了，请稍后再试", -1))
                    } else {
                        // A response that cannot be parsed becomes null and is treated like error
                        // code -1.
                        val result = try {
                            json.decodeFromString<BooleanActionResult>(request)
                        } catch (e: Throwable) {
                            null
                        }
                        val code = result?.code ?: -1
                        if (code != 0) {
                            val throwable = BusinessException(result?.message ?: "出错了，请稍后再试", code)
                            con.resumeWithException(throwable)
                        } else {
                            // Even with code 0, success needs data.result to be exactly true; a
                            // null or false result fails with a plain BusinessException.
                            if (result?.data?.result != true) {
                                val throwable = BusinessException()
                                con.resumeWithException(throwable)
                            } else {
                                con.resume(recordPath)
                            }
                        }
                    }
                }
        }
        // On cancellation the action is cancelled too. When the ktv module is missing, cancel
        // stays null and nothing is invoked.
        con.invokeOnCancellation {
            cancel?.invoke(CancellationException(""))
        }
    }

    suspend fun startMVWithAudio(audio: MVAudio, subjectId: Int? = null) {
        val draft = MVDraft(MVSongConfig(audio))
        startMV(draft, subjectId, false)
    }

    /**
     * Unlike startActivityMV, this path checks canProceed on the main thread and uses openFragment
     * rather than startScreen.
     */
    suspend fun startMV(draft: MVDraft, subjectId: Int? = null, edit: Boolean = false) {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val songType = draft.songConfig.audio.songType
                RenderTemplateManager.requestDefaultTemplate(songType)
                removeTinyFiles(draft)
                ensureTemplate(draft)
            }
            launch(Dispatchers.Main) {
                if (canProceed()) {
                    PageNavigator.openFragment(
                        ChooseLyricsFragment::class.java,
                        ChooseLyricsArguments(
                            draft = draft,
                            null,
                            subjectId = subjectId,
                            edit
                        )
                    )
                }
            }
        }
    }

    /**
     * When pending lyrics state is reported, shows the busy dialog on the current fragment's UI
     * thread and returns false. If there is no current fragment, it returns true without showing
     * anything.
     */
    private fun canProceed(): Boolean {
        if (clearPendingLyricsState()) {
            val currentFragment = PageNavigator.getCurrentFragment() ?: return true
            currentFragment.activity?.runOnUiThread {
                showBusyEditDialog(currentFragment)
            }
            return false
        }
        return true
    }

    /**
     * Replaces each segment's file list with only the entries that pass hasEnoughAudio. A segment
     * may end up with an empty list.
     */
    fun removeTinyFiles(draft: MVDraft) {
        draft.userConfig.segments.forEach { config ->
            config.files = config.files
                .filter {
                    val path = it.file.path
                    hasEnoughAudio(path)
                }
                .toMutableList()
        }
    }

    // Drops the lyrics scope left behind by an earlier session; never reports a busy editor.
    private fun clearPendingLyricsState(): Boolean {
        val bootstrapFragment = PageNavigator.getRootFragment() ?: return false
        bootstrapFragment.toString()
        val scopeId =
            scopedDataStoreManager?.scopeIdManager?.getScopeId(ChooseLyricsFragment::class.java)
        if (scopeId != null) {
            scopedDataStoreManager?.clearScope(scopeId)
        }
        return false
    }

    /**
     * Every segment score is set to -1.0, so scores from the copied work are not kept.
     */
    private fun resetScores(draft: MVDraft) {
        draft.userConfig.segments.forEach { config ->
            config.score = -1.0
        }
    }

    /**
     * Does nothing if the draft already has a template. Otherwise it needs a default template for
     * the song type, and throws "No Template" if there is none.
     */
    suspend fun ensureTemplate(draft: MVDraft) {
        if (draft.userConfig.templateConfig != null) {
            return
        }
        val songType = draft.songConfig.audio.songType
        val template = RenderTemplateManager.getDefaultTemplate(songType)
        if (template == null) {
            throw BusinessException("No Template")
        }
        // The template is assigned only after its download returns, so a failed download leaves
        // templateConfig null.
        ResourceDownloader.downloadMVTemplate(template)
        draft.userConfig.templateConfig = template
    }

    private fun hasEnoughAudio(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        // The threshold is 20 * 1024 = 20480 bytes: a 20480-byte file is kept, and a 20479-byte or
        // missing file is dropped.
        return file.length() >= 20 * 1024
    }

}
