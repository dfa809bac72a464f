/*
 * Lists the user's own posted missions with pull-to-refresh and load-more paging, and opens a
 * detail screen on tap and a publish screen from the post button. The first load and each refresh
 * call getMyPostMissionList, and load-more calls loadMoreMyPostMission. startObserve collects
 * myPostMissions from the view model. The isRefreshing flag is set by whichever listener fired
 * last, and it tells the collector whether an emitted list replaces the adapter contents or is
 * appended to them.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.databinding.MainActivityMyPostBinding

class MyPostActivity: BaseVMActivity<MissionViewModel, MainActivityMyPostBinding>() {

    /**
     * Starts false, so the list requested by initData is appended to the empty adapter and closes
     * load-more rather than refresh.
     */
    var isRefreshing = false

    val adapter = MyPostAdapter().apply {
        setOnItemClickListener { _, _, position ->
            openPostDetail(position)
        }
    }

    /**
     * Lazy, so the intent is read only when the post button is first used; it is null when the
     * extra is absent or is not a ThirdAccount.
     */
    private val account: ThirdAccount? by lazy { parseAccount() }

    private fun parseAccount(): ThirdAccount? {
        return intent.getSerializableExtra("account") as? ThirdAccount
    }

    fun openPostDetail(position: Int) {
        // A position with no item is ignored instead of opening a detail screen without a post.
        val mission = adapter.getItem(position) ?: return
        val intent = Intent(this, PostDetailActivity::class.java)
        intent.putExtra("post", mission)
        startActivity(intent)
    }

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
        viewModel.getMyPostMissionList()
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            isRefreshing = true
            viewModel.getMyPostMissionList()
            binding.refreshLayout.finishRefresh(10_000)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            isRefreshing = false
            viewModel.loadMoreMyPostMission()
            binding.refreshLayout.finishLoadMore(10_000)
        }

        binding.rvPost.adapter = adapter

        binding.btnPost.setDebouncedClickListener {
            val intent = Intent(this, MissionPublishActivity::class.java)
            intent.putExtra("account", account)
            startActivity(intent)
        }
    }

    /**
     * Each emission is treated as a whole page, and an empty page marks the list as having no more
     * data.
     */
    override fun startObserve() {
        lifecycleScope.launch {
            viewModel.myPostMissions.collect { list ->
                if (isRefreshing) {
                    adapter.submitList(list)
                    if (list.isNotEmpty()) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    adapter.addAll(list)
                    if (list.isNotEmpty()) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }


}
