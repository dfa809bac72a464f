/*
 * Shows a tab of works as a three-column grid and keeps it in step with the presenter. The
 * presenter posts lists to viewModel.works, and that observer hands them to showWorks, which
 * updates the tab count and refreshes the adapter. Scrolling near the end asks the presenter for
 * more. The adapter and the EventBus registration last from onCreate to onDestroy, longer than the
 * view, so events can arrive when there is no view; most handlers only mark viewModel.loading so
 * the next getWorks reloads. Tapping an item opens a pager player with this fragment as its
 * delegate.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.components.custom.MineTabDataManager
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.components.work.WorkDeleteEvent
import tv.solrozo.components.work.WorkOnTopEvent
import tv.solrozo.components.work.WorkRecoverSuccessEvent
import tv.solrozo.modules.main.components.ui.UserVideoAdapter
import tv.solrozo.modules.main.databinding.MainMineMyActivityFragmentBinding

class MyActivityFragment :
    BaseScreenFragment<MyActivityArguments,
            MyActivityViewModel,
            MyActivityPresenter>(),
    Scope,
    VideoPlayerViewPagerFragmentDelegate {

    private val bindingHolder = ViewBindingHolder<MainMineMyActivityFragmentBinding>(this)

    private lateinit var adapter: UserVideoAdapter

    /**
     * Player delegate check: a position outside the current list, or no list yet, is not playable;
     * otherwise the tab's cache decides from the video id and deleted flag.
     */
    override fun isItemPlayable(position: Int): Boolean {
        val item = viewModel.works.value?.getOrNull(position) ?: return false
        return MyWorkManager.getCache(viewModel.arguments.tabIndex).isVisibleOrLocal(
            item.video.id,
            item.video.deleted, null
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showWorks(works: List<MyWork>) {
        // The count comes from the scoped data's sum, which may differ from works.size.
        MineTabDataManager.setItemCount(
            viewModel.arguments.tabIndex, presenter.myActivityScopedData.sum
        )
        adapter.videos = works.map { it.toUserVideo() }
        // A whole-list notify is used because the list is replaced outright, with no diff between
        // old and new items.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(MainMineMyActivityFragmentBinding.inflate(inflater, container, false))

        val gridLayoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        bindingHolder.requireBinding().listView.layoutManager = gridLayoutManager
        bindingHolder.requireBinding().listView.adapter = adapter

        bindingHolder.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lastData = viewModel.works.value
                // An empty list has nothing to page past, so no load-more is issued.
                if (lastData != null && lastData.isEmpty()) {
                    return
                }
                val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                val adapterCount = viewModel.works.value?.size ?: 0
                // Prefetches within ten items of the end: with 30 loaded, showing position 21
                // (greater than 20) triggers loadMore. Scroll callbacks repeat, so loadMore can be
                // called several times in a row.
                if (lastVisibleItemPosition > adapterCount - 10) {
                    presenter.loadMore()
                }
            }
        })
        viewModel.works.observe(viewLifecycleOwner) {
            showWorks(it)
        }
        // Shows whatever is held at once; an empty list or a set loading flag makes getWorks start
        // a reload whose result reaches the observer above.
        showWorks(presenter.getWorks())
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // Built here rather than with the view, so one adapter survives view recreation;
        // onDestroyView detaches it from each old list view.
        adapter = UserVideoAdapter(this, emptyList()) { adapter, position ->
            openPlayerFragment(adapter, position)
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun openPlayerFragment(adapter: UserVideoAdapter, position: Int) {
        // Passes the qualified names of this fragment, the scoped data and the single-work page,
        // plus the tapped position; setting the delegate lets the player query isItemPlayable.
        PageNavigator.openFragmentIn(
            navigator,
            VideoPlayerViewPagerFragment::class.java,
            VideoPlayerViewPagerArguments(
                MyActivityFragment::class.qualifiedName!!,
                MyActivityScopedData::class.qualifiedName!!,
                MySingleWorkFragment::class.qualifiedName!!,
                position,
            ),
            true
        ) { fragment ->
            fragment.delegate = this@MyActivityFragment
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        // After a login or logout, marking loading and calling getWorks reloads right away. The
        // return value is dropped because the result arrives through viewModel.works.
        viewModel.loading = true
        presenter.getWorks()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: LogoutEvent) {
        viewModel.loading = true
        presenter.getWorks()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(event: WorkPublishEvent) {
        // Only a failed publish marks the list here; this and the flags below take effect the next
        // time getWorks runs, such as when the view is recreated.
        if (!event.success) {
            viewModel.loading = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkRecoverSuccessEvent(event: WorkRecoverSuccessEvent) {
        viewModel.loading = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkDeleteEvent(event: WorkDeleteEvent) {
        viewModel.loading = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkOnTopEvent(event: WorkOnTopEvent) {
        viewModel.loading = true
    }

    override fun onDestroyView() {
        // Detaches before super so the long-lived adapter stops holding the destroyed
        // RecyclerView's data observer.
        bindingHolder.requireBinding().listView.adapter = null
        super.onDestroyView()
    }
}
