/*
 * Shows a paged activity list with pull-to-refresh and load-more, plus entry points to the user's
 * submitted works and to a ranking command. Refresh and load-more gestures go to the presenter,
 * which fills the shared view model. LiveData observers then close the refresh layout's indicators
 * and submit the list to the adapter. The isRefreshing flag is set before each presenter call so
 * the list observer knows which indicator to finish. Item and ranking clicks Base64-decode a
 * command string and hand it to ActionRouter, and a work-deletion event on EventBus triggers a
 * full reload.
 */
package tv.solrozo.modules.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.work.WorkDeleteEvent
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.databinding.MainFlowActivityFragmentBinding

class FlowActivityFragment : NoneArgumentsScreenFragment<FlowActivityViewModel, FlowActivityPresenter>() {

    // 标记当前请求是下拉刷新（全量）还是加载更多
    private var isRefreshing = true
    private val bindingHolder = ViewBindingHolder<MainFlowActivityFragmentBinding>(this)
    
    private val activityAdapter = ActivityAdapter()

    /**
     * Registration sits in onCreate and is undone in onDestroy, so the subscription spans the
     * fragment's whole lifetime rather than one view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册 EventBus
        EventBus.getDefault().register(this)
        
        // The adapter is a field, so this listener is set once and survives view recreation; a
        // null item from getItem is ignored.
        activityAdapter.setOnItemClickListener { _, _, position ->
            val activity = activityAdapter.getItem(position)
            activity?.let { onItemClick(it) }
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainFlowActivityFragmentBinding.inflate(inflater, container, false)
        // The binding has to be stored before any requireBinding call below.
        bindingHolder.setBinding(binding)
        
        bindingHolder.requireBinding().rvActivity.adapter = activityAdapter
        
        // When the view model reports no further pages, no request is made and the footer switches
        // to its no-more-data state.
        bindingHolder.requireBinding().refreshLayout.setOnLoadMoreListener {
            if (viewModel.canLoadMore) {
                isRefreshing = false
                presenter.loadMoreActivities()
            } else {
                bindingHolder.requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        bindingHolder.requireBinding().refreshLayout.setOnRefreshListener {
            isRefreshing = true
            presenter.loadActivityList()
        }
        
        // 设置我的投稿点击事件
        val myWorkContainer = bindingHolder.requireBinding().myWorkContainer
        myWorkContainer.setDebouncedClickListener {
            activity?.let { host -> host.startActivity(Intent(host, MyEnterWorkActivity::class.java)) }
        }
        
        // 设置年度排行点击事件
        val yearRankContainer = bindingHolder.requireBinding().yearRankContainer
        yearRankContainer.setDebouncedClickListener {
            onRankClick()
        }
        
        // The presenter updates canLoadMore before it posts the list, so the flag read here
        // matches the page just loaded. For example, a load-more that returns an empty page sets
        // canLoadMore to false, and the footer then shows no more data.
        viewModel.activityList.observe(viewLifecycleOwner) { activities ->
            if (isRefreshing) {
                bindingHolder.requireBinding().refreshLayout.finishRefresh()
            } else {
                if (viewModel.canLoadMore) {
                    bindingHolder.requireBinding().refreshLayout.finishLoadMore()
                } else {
                    bindingHolder.requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            activityAdapter.submitList(activities)
        }

        // This acts as a one-shot signal after a failed load: both indicators stop, and the value
        // is reset to false so it does not fire again.
        viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                bindingHolder.requireBinding().refreshLayout.finishRefresh()
                bindingHolder.requireBinding().refreshLayout.finishLoadMore()
                viewModel.emptyState.postValue(false)
            }
        }

        // 首次加载活动列表
        isRefreshing = true
        // This runs on every view creation, so a recreated view starts again from page 1.
        presenter.loadActivityList()

        return bindingHolder.requireBinding().root
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override fun onDestroy() {
        // 取消注册 EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onItemClick(info: ActivityInfo) {
        // The decoded bytes are turned into a string with Kotlin's default UTF-8; the callback
        // switches the loading overlay inside viewModelScope, which runs on the main dispatcher.
        val command = Base64.decode(info.button.scheme, Base64.DEFAULT)
        val strCommand = String(command)
        ActionRouter.instance.executeCommand(strCommand) { isShowLoading ->
            viewModel.viewModelScope.launch { if (isShowLoading) showLoading() else hideLoading() }
        }
    }
    
    fun onRankClick() {
        // The keyword is the open_ranking_button value from the latest list response; null is
        // passed on as an empty string.
        val command = Base64.decode(viewModel.keyword ?: "", Base64.DEFAULT)
        val strCommand = String(command)
        ActionRouter.instance.executeCommand(strCommand) { isShowLoading ->
            viewModel.viewModelScope.launch { if (isShowLoading) showLoading() else hideLoading() }
        }
    }
    
    /**
     * The MAIN thread mode delivers the event on the UI thread, where the flag and the presenter
     * call are expected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkDelete(event: WorkDeleteEvent) {
        // 删除作品后刷新活动列表
        isRefreshing = true
        presenter.loadActivityList()
    }
}
