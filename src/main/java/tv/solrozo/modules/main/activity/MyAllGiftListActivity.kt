/*
 * Shows a pull-to-refresh, load-more list screen backed by MyAllGiftViewModel. Opening the screen
 * or pulling to refresh requests the first page, and the load-more gesture requests the next one.
 * Observers on the view model's list and failure LiveData then stop the matching indicator.
 * isRefresh records which kind of request is pending, so the list observer knows which indicator
 * to finish.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.content.Intent
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.modules.main.databinding.MainActivityMyGiftListBinding

class MyAllGiftListActivity : BaseVMActivity<MyAllGiftViewModel, MainActivityMyGiftListBinding>() {

    private val activityId: Int by lazy { intent.getIntExtra("activityId", 0) }
    private val workId: Int by lazy { intent.getIntExtra("workId", 0) }
    /**
     * Defaults to true when the launching intent has no "finished" extra.
     */
    private val finished: Boolean by lazy { intent.getBooleanExtra("finished", true) }
    /**
     * Set before each request and read by the enterWorkList observer when the result arrives.
     */
    private var isRefresh: Boolean = true

    private val adapter: MyAllGiftAdapter = MyAllGiftAdapter()

    override fun initData() {
        isRefresh = true
        viewModel.loadEnterWorkList()
    }

    override fun initListeners() {
        binding.run {
            immersionStatusBar(titleLayout, false)
            ivBack.setOnClickListener { finish() }
            rvWorkList.adapter = adapter
            refreshLayout.setOnRefreshListener {
                isRefresh = true
                viewModel.loadEnterWorkList()
            }
            refreshLayout.setOnLoadMoreListener {
                // When paging has ended, no request is made and the indicator is stopped at once
                // in its no-more-data state.
                if (viewModel.hasMore) {
                    isRefresh = false
                    viewModel.loadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun initViews() {
        viewModel.run {
            enterWorkList.observe(this@MyAllGiftListActivity) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    // loadMore updates hasMore before it posts the merged list, so this reflects
                    // the page just received.
                    if (viewModel.hasMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            loadFailed.observe(this@MyAllGiftListActivity) {
                if (it) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Resetting to false means a later re-delivery of the latest value does not
                    // stop the indicators again, because the observer ignores false.
                    loadFailed.postValue(false)
                }
            }
        }
    }

    companion object {
        /**
         * Puts the three extras that the lazy properties above read back by the same keys.
         */
        fun start(context: Context, activityId: Int, workId: Int, finished: Boolean) {
            val intent = Intent(context, MyAllGiftListActivity::class.java)
            intent.putExtra("activityId", activityId)
            intent.putExtra("workId", workId)
            intent.putExtra("finished", finished)
            context.startActivity(intent)
        }
    }
}
