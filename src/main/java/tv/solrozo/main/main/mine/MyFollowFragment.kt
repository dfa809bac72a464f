/*
 * Shows the users this account follows in a RecyclerView, driven by MyFollowViewModel and
 * MyFollowPresenter. onCreate observes users, so every posted list redraws the adapter.
 * onCreateContentView builds the binding and an adapter with follow and tap handlers. It also adds
 * a scroll listener that asks for the next page near the end of the list. The first data comes
 * from getInitData, which either returns the cached list or starts a reload whose result later
 * reaches the observer.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.main.databinding.MainMineMyFollowFragmentBinding
import tv.solrozo.main.main.mine.ui.FollowStateUser
import tv.solrozo.main.main.mine.ui.UserFollowStateAdapter
import tv.solrozo.main.main.user.UserInfoArguments
import tv.solrozo.main.main.user.UserInfoFragment
import tv.solrozo.main.ui.ViewBindingHolder

class MyFollowFragment : NoneArgumentsScreenFragment<MyFollowViewModel, MyFollowPresenter>() {
    private val holder = ViewBindingHolder<MainMineMyFollowFragmentBinding>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner here; refreshList needs adapter, which
        // onCreateContentView assigns.
        viewModel.users.observe(this) {
            refreshList(it)
        }
    }

    /**
     * Assigned in onCreateContentView and used by refreshList and the follow callback.
     */
    lateinit var adapter: UserFollowStateAdapter
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("关注")

        holder.binding = MainMineMyFollowFragmentBinding.inflate(inflater,container,false)
        adapter = UserFollowStateAdapter(
            this,
            emptyList(),
            follow = { item, user, position ->
                showLoadingView()
                presenter.follow(user.id) {
                    hideLoadingView()
                    if (it != null) {
                        toast(it)
                    } else {
                        adapter.notifyItemChanged(position)
                    }
                }
            },
            userTouched = { item, user, position ->
                navigator.pushScreen(UserInfoFragment::class.java, UserInfoArguments(user.toUser()))
            }
        )
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        holder.binding.listView.layoutManager = layoutManager
        holder.binding.listView.adapter = adapter
        holder.binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 40 users loaded, loadMore is asked for once the last visible index
                // is 31 or more.
                val count = viewModel.users.value?.size ?: 0 // 现在一共有多少条数据
                // An empty list means page 1 has not arrived yet, so paging waits for reload.
                if(count == 0) return
                val lastItemPosition = layoutManager.findLastVisibleItemPosition() // 当前滑到的item的index，是当前屏幕中item里index最大的那个
                if(lastItemPosition>count-10){ // 快要滑到底部时提前加载下一页，用户感受不到在loading状态
                    // Called on every scroll step past the threshold; loadMore ignores calls while
                    // a page is in flight or after the last page.
                    presenter.loadMore()
                }
            }
        })
        // Shows the cached users at once on return; on first entry this shows an empty list and
        // starts reload.
        refreshList(presenter.getInitData()) // 呈现数据

        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the binding assignment in onCreateContentView.
        holder.releaseBinding()
    }

    fun refreshList(users: List<FollowStateUser>) {
        adapter.setUsers(users)
        // The whole list is redrawn on every update, including when a page is appended.
        adapter.notifyDataSetChanged()
    }

}
