/*
 * Shows the user's fans in a vertical list whose rows carry a follow button, fed by the view
 * model's fans LiveData and by the presenter's current list. Tapping follow asks the presenter to
 * follow and then redraws that row, and tapping a user hands it to UserInfoManager. Scrolling near
 * the end of the list asks the presenter for the next page. The adapter must be installed before
 * showUsers runs, since showUsers reads it back from the list view.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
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
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.modules.main.components.ui.UserData
import tv.solrozo.modules.main.components.ui.UserFollowStateAdapter
import tv.solrozo.modules.main.databinding.MainMineMyFansFragmentBinding

class MyFansFragment :
    NoneArgumentsScreenFragment<MyFansViewModel, MyFansPresenter>() {

    /**
     * 普通布局
     */
    private val bindingHolder =
        ViewBindingHolder<MainMineMyFansFragmentBinding>(this)

    /**
     * 显示用户信息
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showUsers(users: List<UserData>) {
        val followUserAdapter =
            bindingHolder.requireBinding().listView.adapter as UserFollowStateAdapter
        // The whole list is swapped, so every row is rebound rather than diffed.
        followUserAdapter.users = users
        followUserAdapter.notifyDataSetChanged()
    }

    /**
     * 创建粉丝列表视图
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.title = "粉丝"

        bindingHolder.setBinding(
            MainMineMyFansFragmentBinding.inflate(inflater, container, false)
        )

        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        /** 用户列表 */
        val onClickFollowAction = { _: UserFollowStateAdapter, user: UserData, position: Int ->
            presenter.follow(user.user.id) {
                // The follow result can arrive after the view is gone. In that case the check
                // skips the redraw instead of touching a missing binding.
                if (this@MyFansFragment.bindingHolder.hasBinding()) {
                    val adapter =
                        this@MyFansFragment.bindingHolder.requireBinding().listView.adapter as UserFollowStateAdapter
                    adapter.notifyItemChanged(position)
                }
            }
        }

        val onClickUserAction = { _: UserFollowStateAdapter, user: UserData, _: Int ->
            UserInfoManager.notifyUser(user.user)
        }

        val adapter =
            UserFollowStateAdapter(
                this,
                emptyList(),
                onClickFollowAction,
                onClickUserAction
            )

        val layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

        this.bindingHolder.requireBinding().listView.layoutManager = layoutManager

        this.bindingHolder.requireBinding().listView.adapter = adapter
        viewModel.fans.observe(viewLifecycleOwner) { showUsers(it) }

        this.bindingHolder.requireBinding().listView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Size comes from the LiveData, not the adapter, so an empty or unset list never
                // triggers paging.
                val size = viewModel.fans.value?.size ?: 0
                if (size == 0) return
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // This fires once the last visible row is within nine of the end: with 30 fans,
                // positions 21 and up call loadNextPage, and each scroll event past that point
                // calls it again.
                if (lastVisibleItemPosition > (size - 10)) {
                    presenter.loadNextPage()
                }
            }
        })

        // Fills the list at once from the presenter's current fans, without waiting for the
        // observer's first delivery.
        showUsers(presenter.getFans())

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
