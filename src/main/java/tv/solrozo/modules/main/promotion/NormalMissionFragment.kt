/*
 * Shows the normal mission list with pull-to-refresh and load-more, and opens a detail screen for
 * a tapped row. The first load and each pull-down call getNormalMissionList, while load-more calls
 * loadMoreNormalMission. Every list emitted by the view model's normalMissions flow goes to
 * onMissionsLoaded. There, the refreshing flag picks whether the adapter is replaced or appended
 * to, so each handler must set the flag before it requests data.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionNormalMissionBinding

/**
 * 普通任务Fragment
 */
class NormalMissionFragment : BaseVMFragment<MainPromotionNormalMissionBinding>(
    R.layout.main_promotion_normal_mission
) {

    /**
     * Scoped to this fragment, so the view model and its flow outlive view recreation within the
     * fragment.
     */
    private val viewModel: MissionViewModel by viewModels()

    // 刷新标记（true=下拉刷新，false=加载更多）
    private var refreshing = false

    // 使用项目适配器
    private val adapter = NormalMissionAdapter().apply {
        setOnItemClickListener { _, _, position -> openMissionDetail(position) }
    }

    override fun startObserve() {
        // 绑定数据
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so collection lasts until the fragment itself
            // is destroyed.
            viewModel.normalMissions.collect { items ->
                onMissionsLoaded(items)
            }
        }
    }

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
        // refreshing is still false here, so the first page arrives through the append branch via
        // addAll.
        viewModel.getNormalMissionList()
    }

    override fun initListeners() {

        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

    }

    /**
     * 打开任务详情
     */
    private fun openMissionDetail(position: Int) {
        // A position with no item ends the click without opening anything.
        val item = adapter.getItem(position) ?: return
        val intent = Intent(requireContext(), NormalMissionDetailActivity::class.java)
        // The detail activity must read the id under this same "taskId" key.
        intent.putExtra("taskId", item.task_id)
        startActivity(intent)
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        viewModel.getNormalMissionList()
        // SmartRefreshLayout closes the header after 10000 ms if no data arrives first;
        // onMissionsLoaded closes it sooner.
        binding.refreshLayout.finishRefresh(10000)
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        viewModel.loadMoreNormalMission()
        binding.refreshLayout.finishLoadMore(10000)
    }

    private suspend fun onMissionsLoaded(items: List<Mission>) {
        if (refreshing) {
            // 下拉刷新：替换全部数据
            adapter.submitList(items)
            // An empty refresh result also marks the list as having no more data, which blocks
            // further load-more.
            if (items.isNotEmpty()) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishRefreshWithNoMoreData()
            }
        } else {
            // 加载更多：追加数据
            adapter.addAll(items)
            if (items.isNotEmpty()) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
