/*
 * Presenter for a lyric-rewrite step of MV creation that talks to the server through
 * NetworkManager and passes drafts between pages through scoped data stores. fetchRewriteTip and
 * submitRewrite each start a server task and poll it until a result or error arrives, posting
 * messages, progress and plans to the view model. checkLyricReview sends edited text for a server
 * check. doNext either edits the draft already held in the lyrics scope, or builds a fresh
 * whole-song draft from the gallery selection, stores it in the lyrics scope and opens the next
 * page. onCreate has to run first, because doNext's create branch and submitRewrite read
 * viewModel.mvDraftScopedData.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BusinessException
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongUtils
import tv.solrozo.modules.solrozo.create.components.CreateManager
import tv.solrozo.modules.solrozo.create.components.RenderTemplateManager
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.components.draft.model.toUserFile
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewArguments
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment

class RewritePresenter : BasePresenter<RewriteArguments, RewriteViewModel>() {
    override fun onCreate(args: Bundle?) {
        super.onCreate(args)
        // Binds the draft data stored under the ChooseLyricsFragment scope, so later edits go to
        // that shared draft object.
        viewModel.mvDraftScopedData =
            getScopedDataByScope(ChooseLyricsFragment::class.java, MVDraftScopedData::class.java)
    }

    /**
     * Downloads only the accompaniment that matches useHDAudio: the HD path goes to
     * hdAccompanySavePath and the normal path to accompanySavePath. A missing online data object
     * or an empty path skips the download without an error.
     */
    private suspend fun downloadAccompaniment(mvSongConfig: MVSongConfig) {
        if (mvSongConfig.useHDAudio) {
            val filename = mvSongConfig.audio.onlineData?.hdAccompanyPath ?: ""
            if (filename.isNotEmpty()) {
                NetworkManager.downloadFile(UrlUtils.toCdnUrl(filename), mvSongConfig.audio.hdAccompanySavePath)
            }
        } else {
            val filename = mvSongConfig.audio.onlineData?.accompanyPath ?: ""
            if (filename.isNotEmpty()) {
                NetworkManager.downloadFile(UrlUtils.toCdnUrl(filename), mvSongConfig.audio.accompanySavePath)
            }
        }
    }

    /**
     * Returns true without a request when the plan has no lyrics. Otherwise only lines whose
     * content differs from originalRewriteContent are sent, followed by the plan name and the
     * subtitle if present, all joined by newlines. For example, two edited lines plus a name and a
     * subtitle give four lines of text. A failed check shows the server message, or a fallback
     * text, and returns false.
     */
    suspend fun checkLyricReview(plan: RewritePlan): Boolean {
        val lyrics = plan.lyrics ?: return true
        val evaluateItems = lyrics.filter { item -> item.content != item.originalRewriteContent }.map { it.content }
            .toMutableList()
        evaluateItems.add(plan.name)
        plan.subtitle?.let { evaluateItems.add(it) }
        val result = NetworkManager.sendRequest(
            LyricCheckRequest(evaluateItems.joinToString("\n")),
            LyricCheckResponse::class
        ).data
        if (!result.is_pass) {
            showToast(result.message ?: "审核失败")
            return false
        }
        return true
    }

    /**
     * Runs inside the loading wrapper. When plan is null, the draft gets no rewrite plan, and no
     * title or subtitle is taken from it.
     */
    fun doNext(plan: RewritePlan? = null) = launchWithLoading {
        val audio = viewModel.audio
        // In create mode the existing draft is edited in place and RenderSongChange is posted to
        // listeners. The early return skips all of the navigation below.
        if (viewModel.isInCreate) {
            viewModel.mvDraftScopedData.draft.userConfig.let { data ->
                data.rewritePlan = plan
                plan?.name?.let { data.title = it }
                plan?.subtitle?.let { data.subtitle = it }
                EventBus.getDefault().post(RenderSongChange())
            }
            return@launchWithLoading
        } else {
            audio.lyricsSavePath.delete()
            OnlineSongUtils.downloadOnlineSongAndLyrics(audio)
            // Setting isWholeSong and clearing start, end and both line indices makes the draft
            // cover the entire song rather than a clipped range.
            val draft = MVDraft(MVSongConfig(audio)).apply {
                songConfig.isWholeSong = true
                songConfig.start = null
                songConfig.end = null
                songConfig.startLineIndex = null
                songConfig.endLineIndex = null
            }
            draft.userConfig.freeStyle = true
            draft.userConfig.rewritePlan = plan
            plan?.name?.let { draft.userConfig.title = it; draft.title = it }
            // When isReady is set, the song title replaces any plan name set just above in
            // userConfig, though draft.title keeps the plan name. The subtitle becomes a credit
            // built from the account name, and an empty name gives an empty subtitle. Otherwise
            // the accompaniment is downloaded and the plan subtitle, if any, is used.
            if (viewModel.isReady) {
                draft.userConfig.title = audio.title
                draft.userConfig.subtitle =
                    AccountManager.accountData?.name.orEmpty().let { name ->
                        if (name.isNotEmpty()) {
                            // Strips [em]…[/em] runs before adding the prefix; for example
                            // "Ann[em]x[/em]" becomes "Ann".
                            name.replace("\\[em\\][^\\[]*\\[/em\\]".toRegex(), "")
                                .let { "制作：$it" }
                        } else {
                            ""
                        }
                    }
            } else {
                downloadAccompaniment(draft.songConfig)
                plan?.subtitle?.let { draft.userConfig.subtitle = it }
            }

            // The gallery scope id must already exist. If it is absent, this throws a
            // RuntimeException naming the fragment and data classes instead of creating an empty
            // scope.
            val galleryScopeId = getScopedDataStoreManager().scopeIdManager
                .getScopeId(ChooseGalleryMaterialFragment::class.java)
                ?: throw RuntimeException(
                    "getScopedData:${ChooseGalleryMaterialFragment::class.java}, ${ChooseGalleryMaterialData::class.java}"
                )
            // toMutableList works on a copy, so padding with repeated photos leaves the stored
            // gallery list unchanged.
            val materials = getScopedDataStoreManager()
                .getOrCreate(galleryScopeId, ChooseGalleryMaterialData::class.java)
                .materials.toMutableList().also {
                    fillPhotosToDuration(it, audio)
                }

            // The draft ends up with exactly one segment, holding every material converted for the
            // draft's shape.
            draft.userConfig.segments.clear()
            draft.userConfig.segments.add(
                MVUserSegmentConfig(
                    materials.map { it.toUserFile(draft.shape) }.toMutableList()
                )
            )
            // Clears whatever the lyrics scope held, creating its id first if it is absent, before
            // the new draft is stored there.
            run {
                val scopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)
                    ?: getScopedDataStoreManager().scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java)
                getScopedDataStoreManager().clearScope(scopeId)
            }
            // The id is looked up again after the clear; if it is missing at this point, the step
            // throws.
            val lyricsScopeId = getScopedDataStoreManager().scopeIdManager
                .getScopeId(ChooseLyricsFragment::class.java)
                ?: throw RuntimeException(
                    "getScopedData:${ChooseLyricsFragment::class.java}, ${MVDraftScopedData::class.java}"
                )
            getScopedDataStoreManager()
                .getOrCreate(lyricsScopeId, MVDraftScopedData::class.java)
                .init(draft, null, null)
            // Saving the editing draft is launched on IO and not awaited, so the navigation below
            // does not wait for it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                DraftManager.setEditingDraft(draft)
            }
            MVChooseSongHistory.data.addHistory(audio)
            RenderTemplateManager.requestDefaultTemplate(draft.songConfig.audio.songType)
            CreateManager.also {
                it.removeTinyFiles(draft)
                it.ensureTemplate(draft)
            }
        }
        // Both pages are opened on the main thread. The voice page gets the original argument
        // audio and the plan's default singer id, which may be null.
        if (viewModel.isReady) {
            withContext(Dispatchers.Main) {
                PageNavigator.openFragmentIn(
                    navigator,
                    MVPreviewFragment::class.java,
                    MVPreviewArguments(false),
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                PageNavigator.openFragmentIn(
                    navigator,
                    VoiceFragment::class.java,
                    VoiceArguments(
                        viewModel.arguments.audio,
                        plan?.default_singer_id,
                    ),
                )
            }
        }
    }

    /**
     * Appends photos in round-robin order until the photo time reaches the gap. Each photo counts
     * as 6000 ms; video durations are multiplied by 1000 before being compared with
     * audio.duration. Example: audio 30000, one video of 5 (giving 5000) and two photos (taking
     * 12000) leave a gap of 13000. The loop then appends photos[0], photos[1] and photos[0],
     * reaching 18000. With no photos, or no positive gap, nothing is added.
     */
    fun fillPhotosToDuration(materials: MutableList<Material>, audio: MVAudio) {
        val videos = materials.filter { it.type == MaterialType.Video }
        val photos = materials.filter { it.type == MaterialType.Photo }
        val photoCount = photos.size
        if (photoCount == 0) return
        val filledTime = videos.sumOf { it.videoDuration } * 1000
        val videoTime = 6000
        val durationToFill = audio.duration - filledTime - (photoCount * videoTime)
        if (durationToFill > 0) {
            var i = 0
            var time = 0.0
            while (time < durationToFill) {
                materials.add(photos[i % photoCount])
                time += videoTime
                i++
            }
        }
    }

    /**
     * Starts a tip task for the song id, using 0 when there is no online data, and the tag id. It
     * waits 2 s, then polls every 2 s with no attempt limit while call_words is null and err_msg
     * is empty. A non-empty err_msg throws a BusinessException. Only the first call word is
     * posted, or an empty string if the list is empty.
     */
    fun fetchRewriteTip() {
        launchWithLoading {
            val task = NetworkManager.sendRequest(
                RewriteTipRequest(viewModel.audio.onlineData?.songId ?: 0, viewModel.arguments.tagId),
                TaskIdResponse::class
            ).data
            // wait for task done
            delay(2000)
            var result: RewriteTipResponse? = null
            while (result == null) {
                val response = NetworkManager.sendRequest(
                    RewriteTipQueryRequest(task.task_id),
                    RewriteTipResponse::class
                ).data
                if (response.call_words == null) {
                    if (response.err_msg.isNullOrEmpty()) {
                        delay(2000)
                    } else {
                        throw BusinessException(response.err_msg)
                    }
                } else {
                    result = response
                }
            }
            viewModel.message.postValue(result?.call_words?.firstOrNull().orEmpty())
        }
    }

    /**
     * The start and end stats report the number of distinct logoPath values across all segment
     * files, so a photo repeated by padding is counted once.
     */
    fun submitRewrite(callWord: String, callback: () -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                val userConfig = viewModel.mvDraftScopedData.draft.userConfig
                val images = userConfig.segments.flatMap { it.files }
                val imageSize = images.map { it.file.logoPath }.toSet().size
                val tagName = userConfig.tagName
                StatUtils.trackEvent(
                    "gallery_audio_rewrite",
                    mapOf(
                        "photoCount" to imageSize,
                        "tagName" to tagName,
                    )
                )
                // Cleared before the task starts, so a later doNext takes the not-ready path: it
                // downloads the accompaniment and opens the voice page.
                viewModel.isReady = false
                val draftId = viewModel.mvDraftScopedData.draft.draftId
                // The draft must be saved locally and carry a serverId; that server id is sent as
                // songId.
                val draft = DraftManager.findDraftById(draftId) ?: throw BusinessException()
                val songId = draft.serverId ?: throw BusinessException("no draft id")
                val task = NetworkManager.sendRequest(
                    RewriteRequest(
                        songId,
                        callWord,
                        viewModel.arguments.audio.onlineData?.songId ?: 0,
                        viewModel.arguments.images,
                        viewModel.arguments.tagId,
                    ),
                    TaskIdResponse::class
                ).data
                // Only when the draft has no recordings is the server id stored under
                // RewriteDraftId, with an 1800-second MMKV expiry. The key is removed only after
                // polling succeeds, so it remains if the task fails or is interrupted.
                if (viewModel.mvDraftScopedData.draft.userConfig.recordings.isEmpty()) {
                    MMKV.defaultMMKV().encode("RewriteDraftId", songId, 1800)
                }
                var result: RewriteResp? = null
                // Polls every 5 s with no attempt limit and posts progress whenever a response
                // carries it. State 3 ends the loop, state 4 throws with err_msg, and any other
                // state keeps polling. The delay still runs once after state 3.
                while (result == null) {
                    val response = NetworkManager.sendRequest(
                        RewriteQueryRequest(task.task_id),
                        RewriteResp::class
                    ).data

                    response.progress?.let { viewModel.progress.postValue(it) }
                    when {
                        response.state == 3 -> {
                            result = response
                        }

                        response.state == 4 -> {
                            throw BusinessException(response.err_msg)
                        }
                    }
                    delay(5000)
                }
                StatUtils.trackEvent(
                    "gallery_audio_rewrite_end",
                    mapOf(
                        "photoCount" to imageSize,
                        "tagName" to tagName,
                    )
                )
                // Sets query to "krc" and replaces the plan list with the single returned plan.
                // The draft's plan is filled in only if it has none yet.
                result?.succeed_info?.let {
                    viewModel.query = "krc"
                    viewModel.plans.postValue(listOf(it))
                    if (viewModel.mvDraftScopedData.draft.userConfig.rewritePlan == null) {
                        viewModel.mvDraftScopedData.draft.userConfig.rewritePlan = it
                    }
                }
                MMKV.defaultMMKV().removeValueForKey("RewriteDraftId")
            } catch (t: Throwable) {
                handleError(t)
            } finally {
                viewModel.loading.postValue(false)
                callback()
            }
        }
    }
}
