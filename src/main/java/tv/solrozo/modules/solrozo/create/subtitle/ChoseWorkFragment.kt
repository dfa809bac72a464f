/*
 * Shows a paged list of works in a pull-to-refresh layout, and when one is tapped, asks the
 * presenter to check it before opening the subtitle picker for it. The refreshing flag records
 * whether the last load was a refresh or a load-more, so the matching finish call is made when
 * viewModel.works emits. Loading starts in onCreate. The checkResult observer navigates only when
 * there is both a result and a selected work, and then clears the result.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.create.face.FaceWork
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSubtitleWorkBinding

class ChoseWorkFragment :
    BaseScreenFragment<ChoseWorkArguments, ChoseWorkViewModel, ChoseWorkPresenter>() {
    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseSubtitleWorkBinding>(this)
    private val workAdapter = WorkAdapter()

    /**
     * Starts true, so the emission from the first load in onCreate ends the refresh indicator
     * rather than load-more.
     */
    private var refreshing = true
    /**
     * Set before checkWork runs, so the checkResult observer knows which work's id to pass on; it
     * stays null until the first tap.
     */
    private var selectedWork: FaceWork? = null

    override fun isSwipeBackEnabled(): Boolean =
        false

    override fun isNavigationBarHidden(): Boolean =
        true

    override fun isLightStatusBar(): Boolean =
        false

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingHolder.setBinding(SolrozoCreateChooseSubtitleWorkBinding.inflate(layoutInflater, container, false))
        bindingHolder.requireBinding().ivBack.setOnClickListener { PageNavigator.finishWithNavigator(navigator) }
        bindingHolder.requireBinding().rvWork.adapter = workAdapter
        bindingHolder.requireBinding().refreshLayout.setOnRefreshListener {
            refreshing = true
            presenter.loadSubtitleWork(true)
        }
        bindingHolder.requireBinding().refreshLayout.setOnLoadMoreListener {
            // When there are no more pages, the load-more indicator is closed at once and the
            // presenter is not called.
            if (viewModel.hasMore) {
                refreshing = false
                presenter.loadSubtitleWork()
            } else {
                bindingHolder.requireBinding().refreshLayout.finishLoadMore()
            }
        }
        workAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { item -> selectWork(item) }
        }
        // Refresh and load-more results both arrive through this one LiveData, so refreshing
        // decides which indicator to stop.
        viewModel.works.observe(viewLifecycleOwner) { works ->
            if (refreshing) {
                bindingHolder.requireBinding().refreshLayout.finishRefresh()
            } else {
                bindingHolder.requireBinding().refreshLayout.finishLoadMore()
            }
            workAdapter.submitList(works)
            // Once hasMore is false, for example after the last page, the layout is told there is
            // no more data to load.
            bindingHolder.requireBinding().refreshLayout.setNoMoreData(!viewModel.hasMore)
        }
        // The null check also skips the null posted after navigation, so when a new view attaches
        // this observer, the retained value does not reopen the picker.
        viewModel.checkResult.observe(viewLifecycleOwner) { response ->
            if (response != null && selectedWork != null) {
                // The selected work's id and the check response become the next screen's
                // arguments.
                PageNavigator.openFragmentIn(
                    navigator,
                    ChoseSubtitleFragment::class.java,
                    ChoseSubtitleArguments(selectedWork!!.id, response)
                )
                // 清除检查结果
                viewModel.checkResult.postValue(null)
                StatUtils.trackEvent("pro_subtitle_work")
            }
        }
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, with refreshing still at its initial true, so this first
        // load requests a refresh.
        presenter.loadSubtitleWork(refreshing)
    }

    private fun selectWork(work: FaceWork) {
        selectedWork = work
        presenter.checkWork(work.id)
    }
}
