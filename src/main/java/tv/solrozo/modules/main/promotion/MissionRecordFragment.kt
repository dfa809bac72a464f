/*
 * Shows a refreshable, pageable list of the missions joined for one type. Refresh and load-more
 * both ask MissionViewModel for data, and every result arrives through the single joinMissions
 * flow. The refreshing flag, set before each request, tells handleMissions whether to replace or
 * append the list. Tapping a row opens a detail activity chosen by the mission's type.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionNormalMissionRecordBinding

class MissionRecordFragment :
    BaseVMFragment<MainPromotionNormalMissionRecordBinding>(R.layout.main_promotion_normal_mission_record) {
    companion object {
        fun newInstance(type: Int): MissionRecordFragment {
            val fragment = MissionRecordFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    /**
     * Falls back to 1 only when the arguments are null; a bundle that lacks the key yields 0 from
     * getInt.
     */
    private val type: Int by lazy {
        arguments?.getInt("type") ?: 1
    }
    private val viewModel: MissionViewModel by viewModels()
    /**
     * True after a pull-to-refresh and false after a load-more. It starts false, so the result of
     * the first load in initData is appended rather than submitted.
     */
    private var refreshing = false

    private val adapter = MissionRecordAdapter().apply {
        setOnItemClickListener { _, _, position ->
            openMissionDetail(position)
        }
    }

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
        viewModel.getJoinMissionList(type)
    }

    override fun initListeners() {
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { _: RefreshLayout ->
            refreshing = true
            viewModel.getJoinMissionList(type)
            // The delayed finish closes the header after 10 000 ms even if no list arrives;
            // handleMissions normally finishes it sooner.
            binding.refreshLayout.finishRefresh(10 * 1000)
        }
        binding.refreshLayout.setOnLoadMoreListener { _: RefreshLayout ->
            refreshing = false
            viewModel.loadMoreJoinMission(type)
            binding.refreshLayout.finishLoadMore(10 * 1000)
        }
    }

    override fun startObserve() {
        lifecycleScope.launch {
            viewModel.joinMissions.collect {
                handleMissions(it)
            }
        }
    }

    private fun openMissionDetail(position: Int) {
        val item = adapter.getItem(position) ?: return
        // Type 1 opens the normal detail screen; every other type opens the bounty one.
        val clazz = if (item.type == 1) NormalMissionDetailActivity::class.java else BountyMissionDetailActivity::class.java
        startActivity(Intent(requireContext(), clazz).apply {
            putExtra("taskId", item.task_id)
        })
    }

    private fun handleMissions(missions: List<Mission>) {
        if (refreshing) {
            adapter.submitList(missions)
            // An empty page means nothing further to fetch, so load-more is disabled.
            if (missions.isNotEmpty()) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishRefreshWithNoMoreData()
            }
        } else {
            adapter.addAll(missions)
            if (missions.isNotEmpty()) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
