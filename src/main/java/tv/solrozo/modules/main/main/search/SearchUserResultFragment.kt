/*
 * Shows a search's user results in a vertical list whose rows carry follow and open-user actions.
 * Search words arrive as a SearchEvent on the EventBus while the fragment is started, the
 * presenter runs the search, and the viewModel's users LiveData pushes each list into updateUsers.
 * Scrolling near the end asks the presenter for more. Following needs a logged-in loginManager,
 * with a login prompt first when needed, and the follow callback redraws that row.
 */
package tv.solrozo.modules.main.main.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.ui.UserData
import tv.solrozo.modules.main.components.ui.UserFollowStateAdapter
import tv.solrozo.modules.main.databinding.MainSearchResultUserFragmentBinding

internal class SearchUserResultFragment : NoneArgumentsScreenFragment<SearchUserResultViewModel, SearchUserResultPresenter>(),
    Scope {

    /**
     * Calls that can arrive after the view is gone check hasBinding first, as onFollowError does.
     */
    private val binding = ViewBindingHolder<MainSearchResultUserFragmentBinding>(this)

    @SuppressLint("NotifyDataSetChanged")
    private fun updateUsers(t: List<SearchUser>) {
        val adapter = binding.requireBinding().listView.adapter as UserFollowStateAdapter
        adapter.users = t.map { it.toUserData() }
        adapter.notifyDataSetChanged()
        if (t.isEmpty()){
            showEmptyViewWithText(
                R.drawable.main_search_empty_icon,
                "很抱歉，没有找到相关结果"
            )
        }
    }

    override fun isSwipeBackEnabled() = false

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here, before any requireBinding call below.
        binding.setBinding(MainSearchResultUserFragmentBinding.inflate(inflater, container, false))

        // The adapter starts empty and only gets rows through updateUsers.
        val adapter = UserFollowStateAdapter(
            this, emptyList(),
            { _, data, position -> onFollowClick(data, position) },
            { userAdapter, data, position -> openUserInfo(userAdapter, data, position) },
            null,
            true
        )

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.requireBinding().listView.layoutManager = layoutManager
        binding.requireBinding().listView.adapter = adapter
        binding.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page when the last ten items come into view
                val size = viewModel.users.value?.size ?: 0
                // With 30 users loaded the threshold is 20, so a last visible position of 21 calls
                // loadMore; a size of 0 never loads.
                if (size != 0 && layoutManager.findLastVisibleItemPosition() > (size - 10)) {
                    presenter.loadMore()
                }
            }
        })

        viewModel.users.observe(viewLifecycleOwner) { updateUsers(it) }
        // Renders the presenter's current results right away rather than waiting for the LiveData
        // to emit.
        updateUsers(presenter.getSearchResults())

        return binding.requireBinding().root
    }

    private fun openUserInfo(userAdapter: UserFollowStateAdapter, data: UserData, position: Int) {
        UserInfoManager.notifyUser(data.user)
    }

    // Follows right away when logged in, otherwise after a successful login
    private fun onFollowClick(data: UserData, position: Int) {
        val loginManager = BaseApplication.loginManager()
        // With no loginManager at all, the click does nothing.
        if (loginManager != null && loginManager.isLoggedIn()) {
            followUser(data, position)
        } else if (loginManager != null) {
            // Only a successful login goes on to follow; a declined login leaves the row as it
            // was.
            loginManager.login { loggedIn ->
                if (loggedIn) {
                    followUser(data, position)
                }
            }
        }
    }

    fun followUser(b: UserData, c: Int) {
        // The lambda receives a Throwable? and redraws the clicked row.
        presenter.follow(b.user.id) {
            onFollowError(c, it)
        }
    }

    private fun onFollowError(position: Int, error: Throwable?) {
        if(binding.hasBinding()) {
            val adapter = binding.requireBinding().listView.adapter as UserFollowStateAdapter
            adapter.notifyItemChanged(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: SearchEvent) {
        // Clears any empty message from the previous search before the new one runs.
        hideEmptyView()
        presenter.search(event.words)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events arrive only while the
        // fragment is started, and MAIN delivery lets onSearchEvent touch views.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
