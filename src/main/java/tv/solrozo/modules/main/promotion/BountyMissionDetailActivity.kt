/*
 * Drives one bounty mission screen: it loads the mission detail by the id passed in the launch
 * intent, shows it, and walks the user through a fixed order of steps before a reward can be
 * claimed. The user must copy the account name, then copy the comment text, then open the external
 * search app, and then either stay away long enough or have the play flag set before uploading a
 * screenshot. Three view-model flows feed the screen (detail, join result, completion result), and
 * the click handlers read the latest detail back from the view model rather than keeping their own
 * copy. Step flags and watch timers live in fields and survive recreation through the
 * saved-instance bundle.
 */
package tv.solrozo.modules.main.promotion

import android.app.Activity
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
import tv.solrozo.modules.main.databinding.MainPromotionBountyMissionDetailBinding

class BountyMissionDetailActivity : BaseVMActivity<MissionViewModel, MainPromotionBountyMissionDetailBinding>() {

    private val PHOTO_REQUEST_CODE = 0x00010086

    // Activity already has a public getTaskId(), so the getter takes another JVM name.
    @get:JvmName("missionTaskId")
    private val taskId: Int by lazy {
        // Falls back to 0 when the launch intent carries no "taskId" extra, and that 0 is then
        // sent to getMissionDetail.
        intent.getIntExtra("taskId", 0)
    }

    /**
     * Each step flag is only ever set to true here and gates a later step: nameCopied gates
     * copying the comment and opening search, and commentCopied and openClicked gate completion in
     * isTaskReady.
     */
    private var commentCopied = false
    private var nameCopied = false
    private var openClicked = false

    /**
     * openTime is stamped on every onStop and enterTime on every onStart; watchTime sums the gaps
     * between them in milliseconds.
     */
    private var openTime = 0L
    private var enterTime = 0L
    private var watchTime = 0L

    /**
     * Set when opening search first has to join the task; bindMissionDetail checks it and finishes
     * the open once a fresh detail is bound.
     */
    private var pendingOpen = false

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
        // Results do not come back from this call; they arrive through the missionDetail flow
        // collected in startObserve.
        viewModel.getMissionDetail(taskId)
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setOnClickListener(::onBackButtonClick)
        binding.btnCopyName.setDebouncedClickListener(::onCopyNameClick)
        binding.btnCopyComment.setDebouncedClickListener(::onCopyCommentClick)
        binding.btnOpen.setDebouncedClickListener(::onOpenButtonClick)
        binding.btnComplete.setDebouncedClickListener(::onCompleteButtonClick)
    }

    override fun startObserve() {
        lifecycleScope.launch {
            viewModel.missionDetail.collect {
                // Null emissions are skipped, so the screen keeps the last bound detail.
                it?.let { bindMissionDetail(it) }
            }
        }

        lifecycleScope.launch {
            viewModel.joinResult.collect {
                // A join result opens the reward dialog only when it is true; false is ignored
                // inside showReceiveDialog.
                showReceiveDialog(it)
            }
        }

        lifecycleScope.launch {
            viewModel.taskCompleteResults.collect {
                updateCompleteButton(it.state)
            }
        }
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun onCopyNameClick(view: View) {
        val content = binding.tvUserName.text.trim()
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(null, content)
        clipboard?.setPrimaryClip(clip)
        // The flag is set even when the clipboard service is missing and nothing was copied.
        nameCopied = true
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
    }

    private fun onCopyCommentClick(view: View) {
        if (!nameCopied) {
            PromotionTipDialog.show(this, "请先复制名称并搜索")
            return
        }

        val content = binding.tvComment.text.trim()
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(null, content)
        clipboard?.setPrimaryClip(clip)
        commentCopied = true
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
    }

    private fun onOpenButtonClick(view: View) {
        openTaskSearch()
    }

    private fun onCompleteButtonClick(view: View) {
        handleCompleteAction()
    }

    fun isTaskReady(): Boolean {
        if (!commentCopied) {
            PromotionTipDialog.show(this, "请先复制并评论视频")
            return false
        }
        if (!openClicked) {
            PromotionTipDialog.show(this, "请先打开视频完成要求")
            return false
        }
        // A missing detail, join_info or biz_info counts as not played, so the time rule below
        // then applies.
        val isPlay = viewModel.missionDetail.value?.join_info?.biz_info?.is_play ?: false
        // Requires at least 60000 ms of accumulated time away unless the server already marks the
        // video as played; for example, 45000 ms away with is_play false is rejected.
        if (watchTime < 60000 && !isPlay) {
            PromotionTipDialog.show(this, "观看时长不足")
            return false
        }
        return true
    }

    fun reportWatchTime() {
        val mission = viewModel.missionDetail.value ?: return
        val reportInfo = ReportInfo()
        // Sends a fresh ReportInfo for the join task id, falling back to 0 when join_info is
        // absent.
        viewModel.taskReport(mission.join_info?.join_task_id ?: 0, reportInfo)
    }

    fun handleCompleteAction() {
        val mission = viewModel.missionDetail.value ?: return
        // A missing join_info is treated as state 1, so the readiness checks apply; states 2, 5, 6
        // and 7 fall through with no action.
        when (mission.join_info?.state ?: 1) {
            1 -> {
                if (isTaskReady()) {
                    openPhotoPicker()
                }
            }

            3 -> { // 被打回
                // A rejected upload may be redone at once, without the step checks.
                openPhotoPicker()
            }

            4 -> { // 可领取
                viewModel.taskAwardReceive(mission.join_info?.join_task_id ?: 0)
            }
        }
    }

    fun onMediaPicked(file: Uri) {
        val taskId = viewModel.missionDetail.value?.join_info?.join_task_id ?: 0
        viewModel.doCompleteTask(taskId, file)
    }

    fun openTaskSearch() {
        if (nameCopied) {
            val detail = viewModel.missionDetail.value ?: return
            // A missing join_info counts as 0, so the task is joined first; the search app opens
            // later, through pendingOpen, once the new detail is bound.
            if ((detail.join_info?.state ?: 0) < 1) {
                pendingOpen = true
                viewModel.joinTask(detail.info.task_id, detail.video?.work_share_id)
            } else {
                openSearchApp()
            }
        } else {
            PromotionTipDialog.show(this, "请先复制名称")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picker hands back the chosen media as a URI string in the "media" extra; a
            // missing extra means nothing is submitted.
            data?.getStringExtra("media")?.let { file ->
                Uri.parse(file)?.let { onMediaPicked(it) }
            }
        } else {
            // Any other request code, or a cancelled pick, is passed on to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Keys must match those written in onSaveInstanceState.
        commentCopied = savedInstanceState.getBoolean("commentCopy", false)
        // Each value falls back to its initial field value when the key is absent.
        nameCopied = savedInstanceState.getBoolean("nameCopy", false)
        openClicked = savedInstanceState.getBoolean("openClick", false)
        openTime = savedInstanceState.getLong("openTime", 0L)
        enterTime = savedInstanceState.getLong("enterTime", 0L)
        watchTime = savedInstanceState.getLong("watchTime", 0L)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the step flags and timers so that a recreated activity keeps the user's progress
        // and the watch time gathered so far.
        outState.putBoolean("commentCopy", commentCopied)
        outState.putBoolean("nameCopy", nameCopied)
        outState.putBoolean("openClick", openClicked)
        outState.putLong("openTime", openTime)
        outState.putLong("enterTime", enterTime)
        outState.putLong("watchTime", watchTime)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        enterTime = System.currentTimeMillis()
        // The openTime check skips the first start, before any stop has stamped a time. For
        // example, a stop at 10000 ms and a start at 75000 ms add 65000 ms, which passes the 60000
        // ms rule in isTaskReady.
        if (openClicked && openTime != 0L) {
            watchTime += enterTime - openTime
            reportWatchTime()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stamped on every stop, even before search was opened, so the next onStart can measure
        // the time spent away.
        openTime = System.currentTimeMillis()
        if (openClicked) {
            // 已点击打开且任务状态为 1 时上报
            if (viewModel.missionDetail.value?.join_info?.state == 1) {
                reportWatchTime()
            }
        }
    }

    // region UI

    fun showReceiveDialog(success: Boolean) {
        if (success) {
            // Marks the in-memory detail as state 5 (claimed) directly, without waiting for a new
            // detail from the view model, then refreshes the button to match.
            viewModel.missionDetail.value
                ?.join_info
                ?.state = 5
            updateCompleteButton(5)
            // A missing detail shows the dialog with an amount of 0.
            val coinAmount = viewModel.missionDetail.value?.info?.coin_amount ?: 0
            val dialog = ReceiveBountyDialog(this, coinAmount)
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .shadowBgColor(Color.parseColor("#E6000000"))
                .asCustom(dialog)
                .show()
        }
    }

    fun openSearchApp() {
        // Cleared first, so that a detail bound later does not open the search app a second time.
        pendingOpen = false
        val detail = viewModel.missionDetail.value
        if (detail != null) {
            // Counts as opened as soon as a detail exists, even if no app could be launched or
            // bind_type matches neither branch.
            openClicked = true
            if (detail.info.bind_type == 1) {
                if (detail.home_web_url != null) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1128://search"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (detail.info.bind_type == 2) {
                // The nickname is encoded before it is placed into the query.
                val urlString = "kwai://search?users=${Uri.encode(detail.info.nickname)}"
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun openPhotoPicker() {
        val intent = Intent(this@BountyMissionDetailActivity, DefaultScreenActivity::class.java)
        val bundle = Bundle()
        // DefaultScreenActivity reads this extra to decide which fragment to host, here the photo
        // chooser; the chosen image comes back in onActivityResult.
        bundle.putSerializable("DefaultScreenActivityRootFragmentClass", ChoosePhotoFragment::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, PHOTO_REQUEST_CODE)
    }

    fun updateInteractionState(bizInfo: BizInfo?) {
        bizInfo?.let {
            // Done actions are drawn at full opacity and pending ones at 0.4; a null bizInfo
            // leaves all the views as they are.
            binding.ivLike.alpha = if (it.is_like) 1f else 0.4f
            binding.labelLike.alpha = if (it.is_like) 1f else 0.4f
            binding.labelLike.text = if (it.is_like) "已点赞" else "去点赞"
            binding.ivComment.alpha = if (it.is_comment) 1f else 0.4f
            binding.labelComment.alpha = if (it.is_comment) 1f else 0.4f
            binding.labelComment.text = if (it.is_comment) "已评论" else "去评论"
            binding.ivFollow.alpha = if (it.is_follow) 1f else 0.4f
            binding.labelFollow.alpha = if (it.is_follow) 1f else 0.4f
            binding.labelFollow.text = if (it.is_follow) "已关注" else "点关注"
            binding.ivPlay.alpha = if (it.is_play) 1f else 0.4f
            binding.labelPlay.alpha = if (it.is_play) 1f else 0.4f
            binding.labelPlay.text = if (it.is_play) "已完播" else "看30秒"
        }
    }

    fun bindMissionDetail(data: MissionDetail) {
        binding.ivAvatar.loadImage(data.info.avatar_url)
        binding.tvUserName.text = data.info.nickname
        binding.tvAccountId.text = data.info.platform_id
        // The platform icon and the open button's label both follow bind_type, and any value other
        // than 1 or 2 gets the generic label.
        binding.ivPlatform.setImageResource(Platform.getIconRes(data.info.bind_type))
        if (data.info.bind_type == 1) {
            binding.btnOpen.text = "打开抖音搜索"
        } else if (data.info.bind_type == 2) {
            binding.btnOpen.text = "打开快手搜索"
        } else {
            binding.btnOpen.text = "去搜索"
        }
        binding.tvComment.text = data.comment
        updateInteractionState(data.join_info?.biz_info)
        // A missing join_info shows the button for state 1, which matches how handleCompleteAction
        // treats that case.
        updateCompleteButton(data.join_info?.state ?: 1)
        if (pendingOpen) {
            // This completes a search open that was deferred by joinTask in openTaskSearch.
            openSearchApp()
        }
    }

    fun updateCompleteButton(state: Int) {
        // Only the label and colour change here; whether a click does anything is decided in
        // handleCompleteAction. States outside 1 to 7 leave the button unchanged.
        when (state) {
            1 -> {
                binding.btnComplete.text = "上传视频截图，领取奖励"
                // States 1, 3 and 4 share the active colour and are the states
                // handleCompleteAction acts on.
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#FA5151")
            }

            2 -> { // 审核中，灰色，此状态不可点击
                binding.btnComplete.text = "正在核实，请稍等..."
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
            }

            3 -> { // 被打回
                binding.btnComplete.text = "重新上传截图"
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#FA5151")
            }

            4 -> { // 可领取
                binding.btnComplete.text = "任务已完成，领取奖励"
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#FA5151")
            }

            5 -> { // 已领取，灰色，此状态不可点击
                binding.btnComplete.text = "已领取奖励"
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
            }

            6 -> { // 已投诉，灰色，此状态不可点击
                binding.btnComplete.text = "投诉中"
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
            }

            7 -> { // 已退回，灰色，此状态不可点击
                binding.btnComplete.text = "已退回奖励"
                binding.btnComplete.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
            }
        }
    }

    // endregion UI
}
