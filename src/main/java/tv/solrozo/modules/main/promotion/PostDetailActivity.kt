/*
 * Shows one Mission passed in the launching Intent: a header with avatar, name, platform icon and
 * progress, and a paged user list loaded through MissionViewModel. Refresh and load-more both
 * request data. The shared refreshing flag decides whether each missionUsers emission replaces the
 * adapter list or appends to it. A complaint tap on a row opens MissionComplaintActivity with that
 * row's item, and the cancel button asks the view model to cancel the task.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.components.utils.loadImage
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainActivityPostDetailBinding

class PostDetailActivity : BaseVMActivity<MissionViewModel, MainActivityPostDetailBinding>() {

    /**
     * Read once, on first access. It is null when the "post" extra is missing or is not a Mission;
     * task requests then fall back to id 0 and bindMissionInfo binds nothing.
     */
    private val missionLazy by lazy { readMissionFromIntent() }
    /**
     * Taps on a row's complaint view go to onComplaintClick with that row's position.
     */
    private val postAdapter = PostActivityAdapter().apply {
        addOnItemChildClickListener(R.id.tvComplaint, ::onComplaintClick)
    }

    /**
     * onRefresh and onLoadMore set this before each request so the collector knows how to apply
     * the next batch. It starts false, so the first load from initData is appended with addAll
     * onto the empty list.
     */
    private var refreshing = false

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
        viewModel.getMissionUserList(getMission()?.task_id ?: 0)
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvCancel.setDebouncedClickListener(::onCancelTaskClick)
        // Cancel is shown only for mission state 1. It is hidden otherwise, including when no
        // mission was passed.
        binding.tvCancel.visibility = if (getMission()?.state == 1) View.VISIBLE else View.GONE

        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)

        binding.rvPost.adapter = postAdapter
        bindMissionInfo()
    }

    override fun startObserve() {
        lifecycleScope.launch {
            // An empty batch ends that direction with no-more-data instead of a plain finish.
            viewModel.missionUsers.collect { items ->
                if (refreshing) {
                    postAdapter.submitList(items)
                    if (items.isNotEmpty()) binding.refreshLayout.finishRefresh()
                    else binding.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    postAdapter.addAll(items)
                    if (items.isNotEmpty()) binding.refreshLayout.finishLoadMore()
                    else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        lifecycleScope.launch {
            // Only a true result shows the toast; false results are ignored.
            viewModel.cancelResult.collect { result ->
                if (result) {
                    Toast.makeText(this@PostDetailActivity, "任务取消成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        viewModel.getMissionUserList(getMission()?.task_id ?: 0)
        // The delayed finish after 10000 ms is a fallback so the header stops even if no batch
        // arrives.
        binding.refreshLayout.finishRefresh(10000)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        viewModel.loadMoreMissionUser(getMission()?.task_id ?: 0)
        binding.refreshLayout.finishLoadMore(10000)

    }

    private fun readMissionFromIntent() = intent.getSerializableExtra("post") as? Mission

    fun getMission() = missionLazy

    private fun onComplaintClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        openComplaint(position)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCancelTaskClick(view: View) {
        viewModel.cancelTask(getMission()?.task_id ?: 0)
    }

    fun openComplaint(position: Int) {
        // A position outside the list gives null, and then nothing opens.
        val userInfo = postAdapter.getItem(position) ?: return
        val intent = Intent(this, MissionComplaintActivity::class.java)
        intent.putExtra("userInfo", userInfo)
        // Bind type 1 is sent when no mission is available.
        intent.putExtra("bindType", getMission()?.bind_type ?: 1)
        startActivity(intent)
    }

    fun bindMissionInfo() {
        val mission = getMission() ?: return
        binding.ivAvatar.loadImage(mission.avatar_url)
        binding.tvUserName.text = mission.nickname
        binding.tvAccountId.text = mission.platform_id
        binding.ivPlatform.setImageResource(Platform.getIconRes(mission.bind_type))
        // progress
        val percent = (mission.task_finish_amount * 100.0 / mission.task_amount).toInt()
        binding.tvProgress.text = "$percent%"
        binding.pbProgress.progress = percent
        binding.tvSubProgress.text = "当前任务进度：${mission.task_finish_amount}/${mission.task_amount}"
    }
}
