/*
 * Shows a screen that turns a prompt and an image path into a generated video. initData copies the
 * launch extras into viewModel fields, then requestGenerateVideo submits a task through
 * NetworkManager and records it in CreateMaterialGeneratingTaskStore. Without auto-insert, the
 * screen switches to the Mine tab and closes right after submitting; with it, queryGenerateResult
 * polls until the server reports success or failure, downloads the video and builds a Material.
 * viewModel.enabled is true while generation runs and drives the layout, the done button and the
 * exit dialog; viewModel.tip holds the pending task id, and viewModel.taskId holds the finished
 * video URL that the player observes.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabChangeEvent
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.PlayerView
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMaterialVideoGenerateActivityBinding

/**
 * 素材工厂视频生成展示页
 * 负责：接收入参、提交异步任务、轮询结果并播放
 */
class CreateMaterialVideoGenerateActivity : BaseVMActivity<CreateMaterialVideoGenerateViewModel, SolrozoCreateMaterialVideoGenerateActivityBinding>() {

    /**
     * Coroutine for submitting and polling; it is cancelled before a new run starts and in
     * onDestroy.
     */
    private var generateJob: Job? = null
    /**
     * Created lazily by initPlayer the first time a video URL arrives; null before that and after
     * onDestroy.
     */
    private var playerView: ExoPlayerView? = null
    /**
     * Kept so repeated back presses show only one dialog, and so onDestroy can dismiss it.
     */
    private var exitDialog: AlertDialog? = null

    override fun initData() {
        // The extras land in viewModel fields as follows: title holds the prompt, url the image
        // path, coverUrl the image URL, hint the draft output path, progress the segment index and
        // visible the auto-insert flag. The rest of the class reads them only from there.
        viewModel.title.value = intent?.getStringExtra(EXTRA_PROMPT).orEmpty()
        viewModel.url.value = intent?.getStringExtra(EXTRA_IMAGE_PATH).orEmpty()
        viewModel.coverUrl.value = intent?.getStringExtra(EXTRA_IMAGE_URL).orEmpty()
        viewModel.hint.value = intent?.getStringExtra(EXTRA_SOURCE_DRAFT_OUTPUT_PATH).orEmpty()
        // A missing index defaults to -1, which postGeneratedEvent treats as having no target
        // segment.
        viewModel.progress.value = intent?.getIntExtra(EXTRA_SOURCE_SEGMENT_INDEX, -1) ?: -1
        viewModel.visible.value = intent?.getBooleanExtra(EXTRA_AUTO_INSERT_TO_SEGMENT, false) == true
        StatUtils.trackEvent(
            "material_factory_video_page_show",
            mapOf("source" to if (isAutoInsertEnabled()) "studio" else "front")
        )

        val coverUrl = viewModel.coverUrl.value.orEmpty()
        // A blank cover URL leaves the preview image as it is in the layout.
        if (coverUrl.isNotBlank()) {
            Glide.with(binding.previewImageView)
                .load(coverUrl)
                .centerCrop()
                .into(binding.previewImageView)
        }

        // restoreTask = true lets a run resume from state already held in the viewModel instead of
        // always submitting again.
        requestGenerateVideo(restoreTask = true)
    }

    override fun initViews() {
        // enabled true means generation is running: the shimmer and hint show, the player and play
        // button hide, and the done button is disabled with dimmed colors. false reverses each of
        // these.
        viewModel.enabled.observe(this) { enabled ->
            binding.generatingHintLayout.visibility = if (enabled) View.VISIBLE else View.GONE
            binding.generatingShimmerLayout.visibility = if (enabled) View.VISIBLE else View.GONE
            binding.playButtonLayout.visibility = if (enabled) View.GONE else View.VISIBLE
            binding.videoPlayerContainer.visibility = if (enabled) View.GONE else View.VISIBLE
            binding.doneButton.isEnabled = !enabled
            binding.doneButton.backgroundDrawableColor = if (enabled) 0x66292f39 else 0xffff5548.toInt()
            binding.doneButton.titleColor = if (enabled) 0x7fffffff else Color.WHITE
        }
        // taskId carries the finished video URL, not the task id. It stays blank until polling
        // succeeds, so the blank case is skipped.
        viewModel.taskId.observe(this) { taskId ->
            if (taskId.isBlank()) return@observe
            initPlayer()
            val player = playerView ?: return@observe
            // Plays the URL once without repeating; the onPaused callback in initPlayer shows the
            // play button again.
            player.setDataSource(this, taskId.toUri(), false)
            player.setRepeat(repeat = false)
        }
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        // Routes system back through the same check as the back icon, so leaving during generation
        // asks for confirmation first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleExitRequest()
            }
        })
        binding.ivBack.setDebouncedClickListener { handleExitRequest() }
        binding.doneButton.setDebouncedClickListener {
            // Ignored while generating, so a result is only returned after generation has ended.
            if (viewModel.enabled.value == true) return@setDebouncedClickListener
            finishWithResult()
        }
        binding.playButtonLayout.setDebouncedClickListener {
            if (viewModel.enabled.value == true) return@setDebouncedClickListener
            // Hides the overlay before playing; onPaused in initPlayer shows it again.
            binding.playButtonLayout.visibility = View.GONE
            playerView?.seekAndPlay()
        }
    }

    /**
     * Validates the input, then either resumes or starts the submit-and-poll coroutine.
     */
    private fun requestGenerateVideo(restoreTask: Boolean) {
        val prompt = viewModel.title.value.orEmpty().trim()
        val imagePath = viewModel.url.value.orEmpty().trim()
        // If a video URL is already present the work is done, so only the generating state is
        // cleared and nothing is submitted again.
        if (restoreTask && viewModel.taskId.value.orEmpty().isNotBlank()) {
            viewModel.enabled.value = false
            return
        }
        // An empty prompt or image path closes the screen with a toast before any network call is
        // made.
        if (prompt.isEmpty()) {
            ToastUtils.showToast(this, "提示词为空")
            finish()
            return
        }
        if (imagePath.isEmpty()) {
            ToastUtils.showToast(this, "图片路径为空")
            finish()
            return
        }

        // Cancelling the previous job first keeps only one poller writing to the viewModel.
        generateJob?.cancel()
        viewModel.enabled.value = true
        // On restore, a task id left in tip is polled again instead of submitting a new task. A
        // fresh request clears tip, so it always submits.
        val restoredTaskId = if (restoreTask) viewModel.tip.value.orEmpty().trim() else ""
        if (!restoreTask) {
            viewModel.tip.value = ""
        }
        generateJob = lifecycleScope.launch {
            try {
                val taskId = if (restoredTaskId.isNotEmpty()) {
                    restoredTaskId
                } else {
                    StatUtils.trackEvent("material_factory_video_generate_submit")
                    val submitResponse = NetworkManager.request(
                        VideoGenerateSubmitRequest(
                            VideoGenerateSubmitBody(
                                prompt,
                                imagePath
                            )
                        ),
                        VideoGenerateSubmitResponse::class
                    ).data
                    submitResponse.task_id
                }
                // tip is set before polling so that the catch block can remove this id from the
                // store if polling fails.
                viewModel.tip.value = taskId
                // The task is stored before the auto-insert branch, so it stays recorded when the
                // page hands off to the Mine tab.
                CreateMaterialGeneratingTaskStore.addTask(
                    taskId = taskId,
                    imageUrl = viewModel.coverUrl.value.orEmpty(),
                    imagePath = imagePath
                )
                // Without auto-insert nothing is polled here: tip is cleared and the app switches
                // to the Mine tab while the task stays in the store.
                if (!isAutoInsertEnabled()) {
                    viewModel.tip.value = ""
                    navigateToMine()
                    return@launch
                }
                // Suspends until the server reports success or failure; a failure throws into the
                // catch below.
                val result = queryGenerateResult(taskId)
                viewModel.taskId.value = result.videoUrl

                // The thumbnail is resolved after the video download, with the video's local path
                // passed as the last fallback.
                val resolvedImagePath = resolveImagePath(imagePath = result.localPath)
                viewModel.material = buildMaterial(result, imagePath = resolvedImagePath)

                // Only now does enabled become false, which enables the done button and shows the
                // player.
                viewModel.enabled.value = false
                CreateMaterialGeneratingTaskStore.removeTask(taskId = taskId)
                viewModel.tip.value = ""
                StatUtils.trackEvent("material_factory_video_generate_success")
            } catch (e: CancellationException) {
                // 取消时静默结束
            } catch (throwable: Throwable) {
                // Cancellation, from onDestroy or from a new run, skips this block and leaves the
                // task in the store. Other errors remove the id held in tip (blank if the submit
                // itself failed), show a toast and close the screen.
                CreateMaterialGeneratingTaskStore.removeTask(taskId = viewModel.tip.value.orEmpty())
                viewModel.tip.value = ""
                ToastUtils.showError(this@CreateMaterialVideoGenerateActivity, throwable)
                finish()
            }
        }
    }

    /**
     * Polls the query endpoint every 2000 ms until state is 2 (success) or 3 (failure); any other
     * state waits and loops. For example, three pending replies followed by a success return after
     * about 6 s of delays plus request time.
     */
    private suspend fun queryGenerateResult(taskId: String): GeneratedVideoResult {
        while (true) {
            val data = NetworkManager.request(
                VideoGenerateQueryRequest(taskId),
                VideoGenerateQueryResponse::class
            ).data

            when (data.state) {
                2 -> {
                    // Success needs both a playable URL and a CDN path; if either is blank, it is
                    // treated as a failure.
                    val videoUrl = data.success_info?.video_url?.trim().orEmpty()
                    val videoPath = data.success_info?.video_path?.trim().orEmpty()
                    if (videoUrl.isEmpty() || videoPath.isEmpty()) {
                        throw BusinessException("视频生成失败，请重试")
                    }

                    // An existing CDN copy is reused, so a restored task does not download the
                    // video twice.
                    val cdnFile = SolrozoFileManager.getCdnFile(videoPath)
                    if (!cdnFile.exists()) {
                        // 先将视频下载到 CDN 目录
                        ResourceDownloader.downloadResource(
                            UrlUtils.toCdnUrl(videoPath),
                            cdnFile
                        )
                    }
                    // A missing duration, width or height becomes 0.
                    return GeneratedVideoResult(
                        videoPath = videoPath,
                        videoUrl,
                        cdnFile.absolutePath,
                        data.success_info?.duration ?: 0.0,
                        data.success_info?.width ?: 0,
                        data.success_info?.height ?: 0
                    )
                }

                3 -> {
                    // A blank server message falls back to the generic failure text.
                    val message = data.fail_info?.message?.trim().orEmpty().ifEmpty { "视频生成失败，请重试" }
                    throw BusinessException(message)
                }

                else -> delay(2000)
            }
        }
    }

    /**
     * Wraps the downloaded file as a full-length video Material: start is 0, and end and duration
     * both equal the clamped duration, so a reported -1.5 s becomes 0.0 and 4.2 s gives end 4.2. A
     * file with no extension gets "mp4".
     */
    private fun buildMaterial(result: GeneratedVideoResult, imagePath: String): Material {
        val localFile = File(result.localPath)
        val durationSeconds = result.duration.coerceAtLeast(0.0)
        return Material(
            type = MaterialType.Video,
            uri = localFile.toUri(),
            extName = localFile.extension.ifBlank { "mp4" },
            thumbnail = imagePath,
            start = 0.0,
            end = durationSeconds,
            duration = durationSeconds,
            videoDuration = durationSeconds,
            width = result.width.coerceAtLeast(0),
            height = result.height.coerceAtLeast(0),
            sandBox = true
        )
    }

    /**
     * Returns RESULT_OK only when a Material was built; leaving during generation reports
     * RESULT_CANCELED.
     */
    private fun finishWithResult() {
        StatUtils.trackEvent("material_factory_video_finish", mapOf("has_material" to (viewModel.material != null)))
        postGeneratedEvent()
        setResult(if (viewModel.material != null) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    /**
     * Posts at most once per viewModel: selected is checked first and set after posting. It also
     * requires finished generation, auto-insert, a built Material, a non-blank draft path and a
     * segment index of 0 or more; if any check fails, it returns silently.
     */
    private fun postGeneratedEvent() {
        if (viewModel.selected) return
        if (viewModel.enabled.value == true) return
        if (!isAutoInsertEnabled()) return
        val material = viewModel.material ?: return
        val draftOutputPath = viewModel.hint.value.orEmpty().trim()
        val segmentIndex = viewModel.progress.value ?: -1
        if (draftOutputPath.isEmpty() || segmentIndex < 0) return
        EventBus.getDefault().post(
            CreateMaterialGeneratedEvent(
                draftOutputPath,
                segmentIndex = segmentIndex,
                material = material
            )
        )
        viewModel.selected = true
    }

    /**
     * Builds the player and attaches it to the container only on the first call.
     */
    private fun initPlayer() {
        if (playerView != null) return
        val player = ExoPlayerView(this).apply {
            callback = object : PlayerView.Callback {
                override fun onPaused(playerView: PlayerView) {
                    // The play button returns on pause only after generation has finished.
                    if (viewModel.enabled.value == false) {
                        binding.playButtonLayout.visibility = View.VISIBLE
                    }
                }
            }
        }.also { playerView = it }
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        binding.videoPlayerContainer.addView(player, params)
    }

    /**
     * Asks for confirmation while generating; otherwise it finishes straight away.
     */
    private fun handleExitRequest() {
        if (viewModel.enabled.value == true) {
            showExitDialog()
            return
        }
        finishWithResult()
    }

    private fun showExitDialog() {
        // Avoids stacking a second dialog on repeated back presses.
        if (exitDialog?.isShowing() == true) return
        exitDialog = AlertDialog.Builder(this).apply {
            setTitle("提示")
            setContent("视频正在生成，确认退出吗？")
            setOkText("退出")
            // Exiting here goes through finishWithResult; onDestroy then cancels generateJob, so
            // the cancellation path leaves the task in the store.
            setOnOkClick {
                it.dismiss()
                exitDialog = null
                finishWithResult()
            }
            setCancelText("继续等待")
            setOnCancelClick {
                it.dismiss()
                exitDialog = null
            }
        }
            .build()
            .also { it.show() }
    }

    /**
     * visible holds the auto-insert flag from the launch intent.
     */
    private fun isAutoInsertEnabled(): Boolean = viewModel.visible.value == true

    private fun navigateToMine() {
        EventBus.getDefault().post(MainTabChangeEvent(MainTab.Mine, 3))
        finish()
    }

    /**
     * Cancelling the job here ends polling through the silent cancellation branch, and the player
     * is released before the superclass teardown.
     */
    override fun onDestroy() {
        exitDialog?.dismiss()
        exitDialog = null
        generateJob?.cancel()
        generateJob = null
        playerView?.destroy()
        playerView = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Resumes only once a video URL is loaded; playerView is created only at that point.
        if (viewModel.taskId.value.orEmpty().isNotBlank()) {
            playerView?.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        playerView?.pause()
    }

    /**
     * Picks a local thumbnail file for the Material, trying in order: the CDN copy of the image
     * path, a downloaded copy of the image URL, and finally a file derived from the given path.
     * runCatching swallows download errors, and only whether the file exists afterwards decides,
     * so a failed download falls through to the next source.
     */
    private suspend fun resolveImagePath(imagePath: String): String {
        val croppedImagePath = viewModel.url.value.orEmpty().trim()
        if (croppedImagePath.isNotEmpty()) {
            val croppedCdnFile = SolrozoFileManager.getCdnFile(croppedImagePath)
            if (!croppedCdnFile.exists()) {
                runCatching {
                    ResourceDownloader.downloadResource(
                        UrlUtils.toCdnUrl(croppedImagePath),
                        croppedCdnFile
                    )
                }
            }
            if (croppedCdnFile.exists()) {
                return croppedCdnFile.absolutePath
            }
        }

        val croppedRemoteUrl = viewModel.coverUrl.value.orEmpty().trim()
        if (croppedRemoteUrl.isNotEmpty()) {
            val croppedRemoteFile = SolrozoFileManager.getSceneUrlFile(croppedRemoteUrl)
            if (!croppedRemoteFile.exists()) {
                runCatching {
                    ResourceDownloader.downloadResource(croppedRemoteUrl, croppedRemoteFile)
                }
            }
            if (croppedRemoteFile.exists()) {
                return croppedRemoteFile.absolutePath
            }
        }

        // Here imagePath is the video's local path; it is turned into a file URI and passed to
        // getSceneUriFile with "jpg".
        val uri = File(imagePath).toUri()
        return SolrozoFileManager.getSceneUriFile(uri, "jpg").absolutePath
    }

    companion object {
        const val EXTRA_PROMPT = "extra_prompt"
        const val EXTRA_IMAGE_PATH = "extra_image_path"
        const val EXTRA_IMAGE_URL = "extra_image_url"
        const val EXTRA_SOURCE_DRAFT_OUTPUT_PATH = "extra_source_draft_output_path"
        const val EXTRA_SOURCE_SEGMENT_INDEX = "extra_source_segment_index"
        const val EXTRA_AUTO_INSERT_TO_SEGMENT = "extra_auto_insert_to_segment"

        /**
         * The defaults leave auto-insert off with index -1, so the page switches to the Mine tab
         * after submitting and never posts a generated event.
         */
        fun start(
            context: Context,
            prompt: String,
            imagePath: String,
            imageUrl: String,
            sourceDraftOutputPath: String = "",
            sourceSegmentIndex: Int = -1,
            autoInsertToSegment: Boolean = false
        ) {
            context.startActivity(
                Intent(context, CreateMaterialVideoGenerateActivity::class.java).apply {
                    putExtra(EXTRA_PROMPT, prompt)
                    putExtra(EXTRA_IMAGE_PATH, imagePath)
                    putExtra(EXTRA_IMAGE_URL, imageUrl)
                    putExtra(EXTRA_SOURCE_DRAFT_OUTPUT_PATH, sourceDraftOutputPath)
                    putExtra(EXTRA_SOURCE_SEGMENT_INDEX, sourceSegmentIndex)
                    putExtra(EXTRA_AUTO_INSERT_TO_SEGMENT, autoInsertToSegment)
                }
            )
        }
    }
}
