/*
 * Lists the user's fans with a follow button on each row, paged by scrolling. The users list from
 * the view model is observed and pushed into UserFollowStateAdapter. A follow tap shows a loading
 * view until the presenter's callback reports an error or success, and a row tap opens that user's
 * profile screen. The list is first filled from presenter.initData when the view is created.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.main.databinding.MainMineMyFansFragmentBinding
import tv.solrozo.main.main.mine.ui.FollowStateUser
import tv.solrozo.main.main.mine.ui.UserFollowStateAdapter
import tv.solrozo.main.main.user.UserInfoArguments
import tv.solrozo.main.main.user.UserInfoFragment
import tv.solrozo.main.ui.ViewBindingHolder

class MyFansFragment :
    NoneArgumentsScreenFragment<MyFansViewModel, MyFansPresenter>()
{
    /**
     * Keeps the view binding from onCreateContentView until onDestroyView, where it is released.
     */
    private val holder = ViewBindingHolder<MainMineMyFansFragmentBinding>()

    lateinit var adapter: UserFollowStateAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.users.observe(this) {
            refreshList(it)
        }
    }

    override protected fun onCreateContentView(inflater: LayoutInflater,
                                               container: ViewGroup?,
                                               savedInstanceState: Bundle?): View {
        title = "粉丝"

        holder.binding = MainMineMyFansFragmentBinding.inflate(inflater, container, false)

        adapter = UserFollowStateAdapter(
            this,
            emptyList(),
            onFollowClick = { adapter, item, index ->
                showLoadingView()
                presenter.follow(item.id) {
                    hideLoadingView()
                    // A non-null value is the failure, shown as a toast; on null, only the tapped
                    // row is redrawn. The field is named through this.adapter because the lambda's
                    // own adapter parameter has the same name.
                    if (it != null) {
                        toast(it)
                    } else {
                        this.adapter.notifyItemChanged(index)
                    }
                }
            },
            onUserClick = { adapter, item, index ->
                navigator.pushScreen(UserInfoFragment::class.java, UserInfoArguments(item.toUser()))
            }
        )

        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        holder.binding.listView.layoutManager = manager
        holder.binding.listView.adapter = adapter
        holder.binding.listView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dX: Int, dy: Int) {
                super.onScrolled(recyclerView, dX, dy)
                // Paging waits until at least one user is present. The next page is requested once
                // the last visible row is within ten of the list size.
                if ((viewModel.users.value?.size ?: 0) == 0) {
                    return
                }
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                if (lastVisibleItem > (viewModel.users.value?.size ?: 0) - 10) {
                    presenter.loadMore()
                }
            }
        })

        // This shows presenter.initData before any observed value arrives, since the observer only
        // delivers once the fragment is started.
        refreshList(presenter.initData)

        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        holder.releaseBinding()
    }

    fun refreshList(users: List<FollowStateUser>) {
        adapter.users = users
        adapter.notifyDataSetChanged()
    }
}
