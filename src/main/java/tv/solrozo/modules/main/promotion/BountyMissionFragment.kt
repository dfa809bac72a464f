/*
 * Lists bounty missions from MissionViewModel with pull-to-refresh and load-more paging, and opens
 * a detail screen when a row is tapped. initData requests the first page. The refresh and
 * load-more listeners set isRefresh before they call the view model. The collector in startObserve
 * reads that flag to decide whether each emission replaces the adapter's list or is appended to
 * it.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionBountyMissionBinding

class BountyMissionFragment :
    BaseVMFragment<MainPromotionBountyMissionBinding>(R.layout.main_promotion_bounty_mission) {

    /**
     * The listeners and the collector share this flag, so it must be set before the view model
     * call for the next emission to be routed correctly. The initial load leaves it false, so the
     * first page is appended.
     */
    var isRefresh: Boolean = false

    private val viewModel: MissionViewModel by viewModels()

    private val adapter = BountyMissionAdapter().apply {
        setOnItemClickListener { _, _, position ->
            openDetail(position)
        }
    }

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
        viewModel.getBountyMissionList()
    }

    override fun initListeners() {
        binding.recyclerView.setAdapter(adapter)
        binding.refreshLayout.setOnRefreshListener {
            isRefresh = true
            viewModel.getBountyMissionList()
            // Passes a 10_000 delay as a fallback stop for the spinner. The collector normally
            // ends it sooner, when data arrives.
            binding.refreshLayout.finishRefresh(10_000)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            viewModel.loadMoreBountyMission()
            binding.refreshLayout.finishLoadMore(10_000)
        }
    }

    override fun startObserve() {
        lifecycleScope.launch {
            viewModel.bountyMissions
                .collect { data ->
                    if (isRefresh) {
                        adapter.submitList(data)
                        if (data.isNotEmpty()) {
                            binding.refreshLayout.finishRefresh()
                        } else {
                            // An empty refreshed page marks the list as having no more data, which
                            // blocks further load-more.
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    } else {
                        adapter.addAll(data)
                        if (data.isNotEmpty()) {
                            binding.refreshLayout.finishLoadMore()
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

        }
    }

    private fun openDetail(position: Int) {
        // A missing item is ignored. The detail activity receives only the task id, under the key
        // taskId.
        val item = adapter.getItem(position) ?: return
        val intent = Intent(requireContext(), BountyMissionDetailActivity::class.java).apply {
            putExtra("taskId", item.task_id)
        }
        startActivity(intent)
    }
}
