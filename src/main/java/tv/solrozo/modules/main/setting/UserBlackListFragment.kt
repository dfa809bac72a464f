/*
 * Shows the blocked-user list screen, driven by the view model's blackList and loading LiveData.
 * Each list emission replaces the contents of the BlackListAdapter's userList, and each loading
 * emission sets its hasMore flag; both then redraw the whole list. The presenter fetches data. It
 * refreshes on first show when the cached list is null or empty, and loads the next page when
 * scrolling nears the end. Unblocking goes through presenter.addOrDelete, whose callback redraws
 * only the touched row, and only while a binding is still held.
 */
package tv.solrozo.modules.main.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.components.account.BlackUserBean
import tv.solrozo.modules.main.databinding.MainUserBlackListFragmentBinding

class UserBlackListFragment : NoneArgumentsScreenFragment<UserBlackListViewModel, UserBlackListPresenter>() {
    /**
     * Every requireBinding call depends on setBinding having run first in onCreateContentView. The
     * unblock callback checks hasBinding before use, because it can run when no binding is set.
     */
    private val bindingHolder = ViewBindingHolder<MainUserBlackListFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        title = "黑名单管理"
        navigationBar.setBackgroundColor(Color.parseColor("#F5F5F5"))

        // Must come before all the requireBinding calls below.
        bindingHolder.setBinding(MainUserBlackListFragmentBinding.inflate(inflater, container, false))

        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bindingHolder.requireBinding().blackRecyclerView.layoutManager = linearLayoutManager
        // Starts empty and is only filled through updateAdapterList.
        bindingHolder.requireBinding().blackRecyclerView.adapter = BlackListAdapter(this, ArrayList())
        bindingHolder.requireBinding().blackRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //如果item数量达到page_size（18）的话进行分页请求
                val itemCount = viewModel.blackList.value?.size ?: 0
                if (itemCount < 18) {
                    return
                }
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // For example, with 36 items the next page is requested once the last visible
                // position is 27 or later. This fires on every scroll event inside that zone, so
                // repeated calls can happen.
                if (lastVisibleItem > itemCount - 10) {
                    presenter.loadNextPage()
                }
            }
        })

        // Bound to viewLifecycleOwner, so emissions stop reaching the adapter once the view is
        // destroyed.
        viewModel.blackList.observe(viewLifecycleOwner) {
            updateAdapterList(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            applyAdapterFlag(it)
        }

        // A non-empty list already held by the view model is shown directly, while a null or empty
        // list triggers a fresh load.
        val blackUserBeans = viewModel.blackList.value
        if (blackUserBeans != null) {
            if (blackUserBeans.isEmpty()) {
                presenter.refresh()
            } else {
                updateAdapterList(blackUserBeans)
            }
        } else {
            presenter.refresh()
        }

        return bindingHolder.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapterList(list: List<BlackUserBean>) {
        // Returns silently if the adapter is missing or of another type. Otherwise the items are
        // copied into the adapter's own list rather than sharing the LiveData list.
        val adapter = bindingHolder.requireBinding().blackRecyclerView.adapter as? BlackListAdapter ?: return
        adapter.userList.clear()
        adapter.userList.addAll(list)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyAdapterFlag(boolean: Boolean) {
        val adapter = bindingHolder.requireBinding().blackRecyclerView.adapter as? BlackListAdapter ?: return
        // hasMore takes the loading value as it is emitted.
        adapter.hasMore = boolean
        adapter.notifyDataSetChanged()
    }

    /**
     * The index is used only to redraw that row after addOrDelete reports back. The list itself is
     * not changed here.
     */
    fun unblockUser(itemIndex: Int, item: BlackUserBean) {
        presenter.addOrDelete(item) {
            if ( bindingHolder.hasBinding()){
                val adapter = bindingHolder.requireBinding().blackRecyclerView.adapter as? BlackListAdapter
                adapter?.notifyItemChanged(itemIndex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
