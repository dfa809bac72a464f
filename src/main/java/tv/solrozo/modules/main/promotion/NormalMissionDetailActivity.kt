/*
 * Shows one promotion mission's detail and walks the user through copying a comment, opening the
 * video, proving watch time and uploading a screenshot. The task id from the launching intent
 * drives initData, which asks the view model for the detail. startObserve then collects three
 * view-model streams that refresh the views and the complete button. Click handlers gate each step
 * on commentCopied and openClicked, while onStop and onStart measure time spent away in the video
 * app as watchDuration. These flags and times survive recreation through the saved-state bundle,
 * and pendingOpen bridges a join request and the detail that follows it.
 */
package tv.solrozo.modules.main.promotion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.components.ui.ChoosePhotoFragment
import tv.solrozo.components.utils.loadImage
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.databinding.MainPromotionNormalMissionDetailBinding

class NormalMissionDetailActivity : BaseVMActivity<MissionViewModel, MainPromotionNormalMissionDetailBinding>() {

    /**
     * Gate flags for the open and complete steps; they and the three timestamps below are the only
     * state written to the saved bundle.
     */
    private var commentCopied = false
    private var openClicked = false
    /**
     * openTime is stamped at every onStop and enterTime at every onStart; watchDuration is the
     * running sum in milliseconds that canComplete compares with 30000.
     */
    private var openTime: Long = 0
    private var enterTime: Long = 0
    private var watchDuration: Long = 0

    // Set while joining the task; the video is opened once the refreshed detail arrives.
    private var pendingOpen = false

    // Activity already has a public getTaskId(), so the getter takes another JVM name.
    @get:JvmName("missionTaskId")
    private val taskId: Int by lazy { readTaskIdExtra() }
    /**
     * Matched in onActivityResult to pick out the photo chooser's result.
     */
    private val photoRequestCode = 0x10086

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.btnCopyComment.setDebouncedClickListener(::onCopyCommentClicked)
        binding.btnOpen.setDebouncedClickListener(::onOpenClicked)
        binding.btnComplete.setDebouncedClickListener(::onCompleteClicked)
    }

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
        // The id comes from the lazily read "taskId" extra; a missing extra gives 0.
        viewModel.getMissionDetail(readTaskId())
    }

    override fun startObserve() {
        lifecycleScope.launch {
            // Null details are skipped, so the views only ever show a real detail.
            viewModel.missionDetail.collect { updateDetail(it ?: return@collect) }
        }
        lifecycleScope.launch {
            viewModel.joinResult.collect { onBountyReceived(it) }
        }
        lifecycleScope.launch {
            // Only the state of a completion result is used; it relabels the button without
            // touching the cached detail.
            viewModel.taskCompleteResults.collect { updateButton(it.state) }
        }
    }

    private fun onBackClicked(view: View) = finish()

    private fun onCopyCommentClicked(view: View) {
        // Trimmed so surrounding whitespace is not copied; commentCopied is still set when no
        // clipboard manager is returned, because as? yields null and just skips the copy.
        val comment = binding.tvComment.text.trim()
        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText(null, comment))
        commentCopied = true
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
    }

    private fun onOpenClicked(view: View) = handleOpenClick()

    private fun onCompleteClicked(view: View) = handleCompleteClick()

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Keys must match those written in onSaveInstanceState; the fields are filled before super
        // runs.
        commentCopied = savedInstanceState.getBoolean("commentCopy", false)
        openClicked = savedInstanceState.getBoolean("openClick", false)
        openTime = savedInstanceState.getLong("openTime", 0)
        enterTime = savedInstanceState.getLong("enterTime", 0)
        watchDuration = savedInstanceState.getLong("watchDuration", 0)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("commentCopy", commentCopied)
        outState.putBoolean("openClick", openClicked)
        outState.putLong("openTime", openTime)
        outState.putLong("enterTime", enterTime)
        outState.putLong("watchDuration", watchDuration)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val now = System.currentTimeMillis()
        // Example: onStop at 10,000 ms and onStart at 45,000 ms adds 35,000 to watchDuration,
        // enough to pass the 30-second check. On the first start openTime is 0, so nothing is
        // added.
        enterTime = now
        // Time spent away since leaving for the video counts as watch time.
        if (openClicked && openTime != 0L) {
            watchDuration += now - openTime
            reportWatchTime()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stamped on every stop, even before the video is opened; onStart counts the gap only once
        // openClicked is set.
        openTime = System.currentTimeMillis()
        // On leaving, only a joined task in state 1 reports; onStart reports whenever time is
        // added, whatever the state.
        if (openClicked && viewModel.missionDetail.value?.join_info?.state == 1) {
            reportWatchTime()
        }
    }

    private fun handleOpenClick() {
        // The comment must be copied first, so completion can later assume it.
        if (!commentCopied) {
            PromotionTipDialog.show(this, "请先复制评论")
            return
        }
        val detail = viewModel.missionDetail.value ?: return
        // Missing join info counts as 0, not joined; a state of 1 or more opens the video at once,
        // otherwise the task is joined first and updateDetail opens the video.
        if ((detail.join_info?.state ?: 0) >= 1) {
            launchVideo()
            return
        }
        pendingOpen = true
        viewModel.joinTask(detail.info.task_id, detail.video?.work_share_id)
    }

    private fun launchVideo() {
        pendingOpen = false
        val detail = viewModel.missionDetail.value ?: return
        openClicked = true
        val schema = detail.video?.schema
        if (schema != null) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(schema)).apply {
                    // The target starts in its own task; failures such as no app handling the
                    // schema are caught and printed, so this screen stays up.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleCompleteClick() {
        val state = viewModel.missionDetail.value ?: return
        // Missing join info is treated as state 1. State 1 must pass canComplete, 3 retries the
        // upload without the checks, 4 claims the award, and other states do nothing.
        when (state.join_info?.state ?: 1) {
            1 -> if (canComplete()) openPhotoChooser()
            3 -> openPhotoChooser()
            4 -> viewModel.taskAwardReceive(state.join_info?.join_task_id ?: 0)
        }
    }

    private fun canComplete(): Boolean {
        // Checks run in order and show the first unmet step in a tip dialog.
        if (!commentCopied) {
            PromotionTipDialog.show(this, "请先复制并评论视频")
            return false
        }
        if (!openClicked) {
            PromotionTipDialog.show(this, "请先打开视频完成要求")
            return false
        }
        val detail = viewModel.missionDetail.value
        // The 30000 ms watch check is waived when biz_info reports is_play as true.
        if (watchDuration < 30000 && detail?.join_info?.biz_info?.is_play != true) {
            PromotionTipDialog.show(this, "观看时长不足")
            return false
        }
        return true
    }

    private fun openPhotoChooser() {
        // Opens DefaultScreenActivity hosting ChoosePhotoFragment, named by class in the extras;
        // the result returns under photoRequestCode.
        startActivityForResult(
            Intent(this, DefaultScreenActivity::class.java).putExtras(
                Bundle().apply {
                    putSerializable(
                        "DefaultScreenActivityRootFragmentClass",
                        ChoosePhotoFragment::class.java,
                    )
                },
            ),
            photoRequestCode,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A canceled chooser or one without a "media" extra submits nothing; only other request
        // codes reach super.
        if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
            data?.getStringExtra("media")?.let {
                submitScreenshot(Uri.parse(it))
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun submitScreenshot(uri: Uri) {
        // Without join info the id falls back to 0.
        viewModel.doCompleteTask(viewModel.missionDetail.value?.join_info?.join_task_id ?: 0, uri)
    }

    private fun reportWatchTime() {
        val detail = viewModel.missionDetail.value ?: return
        // Sends a fresh ReportInfo; watchDuration itself is not passed here.
        viewModel.taskReport(detail.join_info?.join_task_id ?: 0, ReportInfo())
    }

    private fun updateDetail(detail: MissionDetail) {
        // Runs for every emitted detail: redraws the cover, comment, interaction rows and button,
        // then finishes any pending open begun in handleOpenClick.
        binding.ivCover.loadImage(detail.video?.cover_url)
        binding.tvComment.text = detail.comment
        updateInteractionState(detail.join_info?.biz_info)
        updateButton(detail.join_info?.state ?: 1)
        if (pendingOpen) launchVideo()
    }

    private fun updateInteractionState(info: BizInfo?) {
        // Each row is at full opacity once done and 0.4 otherwise, with a matching label; with no
        // biz_info the rows keep their previous look.
        info ?: return
        binding.ivLike.alpha = if (info.is_like) 1f else 0.4f
        binding.labelLike.alpha = if (info.is_like) 1f else 0.4f
        binding.labelLike.text = if (info.is_like) "已点赞" else "去点赞"
        binding.ivComment.alpha = if (info.is_comment) 1f else 0.4f
        binding.labelComment.alpha = if (info.is_comment) 1f else 0.4f
        binding.labelComment.text = if (info.is_comment) "已评论" else "去评论"
        binding.ivFollow.alpha = if (info.is_follow) 1f else 0.4f
        binding.labelFollow.alpha = if (info.is_follow) 1f else 0.4f
        binding.labelFollow.text = if (info.is_follow) "已关注" else "点关注"
        binding.ivPlay.alpha = if (info.is_play) 1f else 0.4f
        binding.labelPlay.alpha = if (info.is_play) 1f else 0.4f
        binding.labelPlay.text = if (info.is_play) "已完播" else "看30秒"
    }

    private fun updateButton(state: Int) {
        // States 1, 3 and 4, where handleCompleteClick acts, get the accent color; 2, 5, 6 and 7
        // get the muted color. Unknown states leave the button as it was.
        when (state) {
            1 -> {
                binding.btnComplete.setText("上传视频截图，领取奖励")
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#FA5151")
            }
            2 -> {
                binding.btnComplete.setText("正在核实，请稍等...")
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
            }
            3 -> {
                binding.btnComplete.setText("重新上传截图")
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#FA5151")
            }
            4 -> {
                binding.btnComplete.setText("任务已完成，领取奖励")
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#FA5151")
            }
            5 -> {
                binding.btnComplete.setText("已领取奖励")
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
            }
            6 -> {
                binding.btnComplete.setText("投诉中")
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
            }
            7 -> {
                binding.btnComplete.setText("已退回奖励")
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
            }
        }
    }

    private fun onBountyReceived(received: Boolean) {
        if (received) {
            // The cached detail is edited in place, so later reads see state 5 and
            // handleCompleteClick no longer claims again; false results are ignored.
            viewModel.missionDetail.value?.join_info?.state = 5
            updateButton(5)
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asCustom(ReceiveBountyDialog(this, viewModel.missionDetail.value?.info?.coin_amount ?: 0))
                .show()
        }
    }

    /**
     * taskId is read from the intent once, on first use in initData.
     */
    private fun readTaskId() = taskId

    private fun readTaskIdExtra() = intent.getIntExtra("taskId", 0)
}
