/*
 * Shows a scrollable list of users in a follow fragment, with follow, item-click and flower
 * buttons on each row. Its buttons route to the presenter's follow and sendFlower methods and to
 * UserInfoManager. Scrolling near the end asks the presenter for more data, and the fragment
 * learns about changes only by observing the view model's follows and followCount LiveData. The
 * binding is set first in onCreateContentView, before any list view access. showUsers casts the
 * adapter without a null check, so the list view must hold a UserFollowStateAdapter once the
 * binding exists.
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
import tv.solrozo.modules.main.databinding.MainMineMyFollowFragmentBinding

class MyFollowFragment :
    NoneArgumentsScreenFragment<MyFollowViewModel, MyFollowPresenter>() {

    private val binding = ViewBindingHolder<MainMineMyFollowFragmentBinding>(this)

    /**
     * Swaps in the whole list and redraws every row, since no per-item diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showUsers(users: List<UserData>) {
        val adapter = binding.requireBinding().listView.adapter as UserFollowStateAdapter
        adapter.users = users
        adapter.notifyDataSetChanged()
    }

    /**
     * Uses safe calls throughout, so a missing adapter or an out-of-range position changes
     * nothing.
     */
    fun markFlowersSent(position: Int) {
        val adapter = binding.requireBinding().listView.adapter as? UserFollowStateAdapter
        adapter?.users?.getOrNull(position)?.state?.hasSentFlowers = true
        adapter?.notifyItemChanged(position)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title string is shown as written.
        setTitle("关注")

        // Must come before requireBinding is used below, because each later step reads the list
        // view from this binding.
        binding.setBinding(
            MainMineMyFollowFragmentBinding.inflate(inflater, container, false)
        )

        this.navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        this.navigationBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        val adapter = UserFollowStateAdapter(
            fragment = this,
            users = listOf(),
            onFollowButtonClickedListener = { adapterView, user, position ->
                presenter.follow(user.user.id) {
                    // The follow result arrives after a network call, possibly after the view was
                    // destroyed; the check avoids requireBinding on a cleared binding.
                    if (binding.hasBinding()) {
                        (binding.requireBinding().listView.adapter as UserFollowStateAdapter)
                            .notifyItemChanged(position)
                    }
                }
            },
            onItemClickedListener = { adapterView, user, position ->
                UserInfoManager.notifyUser(user.user)
            },
            sendFlowerClickedListener = { adapterView, user, position ->
                presenter.sendFlower(user.user.id, position)
            },
            showFlowerButton = true,
        )

        val lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.requireBinding().listView.layoutManager = lm
        binding.requireBinding().listView.adapter = adapter
        binding.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Loads more once the last visible item is within 10 of the end
                val itemCount = (viewModel.follows.value?.size ?: 0)
                // An empty list never triggers loadMore from scrolling.
                if (itemCount != 0) {
                    // For example, with 25 items, loadMore runs whenever the last visible position
                    // is 16 or higher, and it runs again on every further scroll event.
                    if (lm.findLastVisibleItemPosition() > itemCount - 10) {
                        presenter.loadMore()
                    }
                }
            }
        })

        viewModel.follows.observe(viewLifecycleOwner) {
            showUsers(it)
        }

        viewModel.followCount.observe(viewLifecycleOwner) {
            // The observed followCount value is passed on as an adapter position.
            markFlowersSent(it)
        }

        // Fills the list at once from the presenter, before the observers deliver any change.
        showUsers(presenter.getCurrentList())

        return binding.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
