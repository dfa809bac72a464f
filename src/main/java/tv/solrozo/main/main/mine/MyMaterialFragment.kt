/*
 * Shows the user's materials as a three-column grid and opens the video player at the tapped
 * position. The list comes from MyMaterialViewModel.works through MyMaterialPresenter. onCreate
 * observes works, and view setup shows presenter.getInitData() at once. Scrolling near the end
 * asks the presenter for more. An EventBus registration held from onCreate to onDestroy turns a
 * MaterialCollectEvent into a reload flag, which getInitData checks when the view is next built or
 * unhidden.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.main.main.component.ui.UserWorkAdapter
import tv.solrozo.main.main.databinding.MainMineMyMaterialFragmentBinding
import tv.solrozo.main.main.video.VideoPlayerArguments
import tv.solrozo.main.main.video.VideoPlayerFragment

class MyMaterialFragment : NoneArgumentsScreenFragment<MyMaterialViewModel, MyMaterialPresenter>(),
    Scope {
    private lateinit var workList: RecyclerView
    private lateinit var workAdapter: UserWorkAdapter

    override fun getScopeId(): String {
        return super<Scope>.getScopeId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        // The fragment itself is the lifecycle owner, so values the presenter posts reach
        // refreshList only once the fragment is started. That comes after onCreateContentView has
        // set workAdapter.
        viewModel.works.observe(this) {
            refreshList(it)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainMineMyMaterialFragmentBinding.inflate(inflater, container, false)

        workList = binding.listView
        // The adapter starts with no items; refreshList fills it later.
        workAdapter = UserWorkAdapter(this, emptyList()) { adapter, position ->
            onItemClicked(adapter, position)
        }

        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        workList.layoutManager = layoutManager
        workList.adapter = workAdapter

        workList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val value = viewModel.works.value
                // A loaded but empty list means there is nothing to page, so no more is requested.
                // A null value, meaning nothing has been loaded yet, still falls through.
                if (value != null && value.isEmpty()) {
                    // The list is empty, cancel incremental loading
                    return
                }
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val length = viewModel.works.value?.size ?: 0
                // With 30 items, any last visible position above 20 calls loadMore. This check
                // runs on every scroll callback, so loadMore is called repeatedly while the user
                // scrolls in that zone. With no value, length is 0, so even -1 (nothing visible)
                // passes.
                if (lastVisibleItem > length - 10) {
                    presenter.loadMore()
                }
            }
        })
        // Shows the cached works at once, or an empty list while getInitData starts a reload.
        refreshList(presenter.getInitData())
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Showing the fragment again re-runs getInitData, so a shouldReload set while hidden
            // takes effect.
            refreshList(presenter.getInitData())
        }
    }

    private fun onItemClicked(adapter: UserWorkAdapter, position: Int) {
        // Passes the list type and the tapped position rather than the item, so the position
        // refers to the order shown in this grid.
        navigator.pushScreen(
            VideoPlayerFragment::class.java,
            VideoPlayerArguments(VideoPlayerListType.MyMaterial, position)
        )
    }

    fun refreshList(works: List<VideoItem>) {
        // Replaces the whole list and redraws every cell.
        workAdapter.works = works
        workAdapter.notifyDataSetChanged()
    }

    override fun isChild(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaterialCollectEvent(event: MaterialCollectEvent) {
        // Only marks the data stale; the reload happens on the next getInitData call.
        presenter.viewModel.shouldReload = true
    }
}
