/*
 * Shows one tab of videos in a two-column staggered grid. It loads the first page when the
 * presenter's shared list is empty, reloads on pull-to-refresh and appends pages as the user
 * scrolls down. After each presenter callback it copies presenter.videoListViewModel.data into the
 * adapter, then notifies a full change or an inserted range. The adapter calls back on item taps
 * and user-icon taps, which push the player or user screen. The adapter must be created in
 * onCreateContentView before refreshList or any scroll callback touches it.
 */
package tv.solrozo.main.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.BaseViewModel
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.databinding.MainHomeVideoListFragmentBinding
import tv.solrozo.main.main.user.UserInfoArguments
import tv.solrozo.main.main.user.UserInfoFragment
import tv.solrozo.main.main.video.VideoPlayerArguments
import tv.solrozo.main.main.video.VideoPlayerFragment

class HomeVideoListFragment :
    BaseScreenFragment<HomeVideoListArguments, BaseViewModel<HomeVideoListArguments>, HomeVideoListPresenter>(),
    HomeVideoListAdapterDelegate {

    /**
     * Assigned only in onCreateContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoListAdapter: HomeVideoListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainHomeVideoListFragmentBinding.inflate(inflater, container, false)
        videoListAdapter = HomeVideoListAdapter(
            requireContext(),
            DisplayUtils.getScreenSize(containerActivity).width,
            this
        )
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // With no gap handling, items are not shuffled between columns automatically;
            // onScrollStateChanged below redoes span assignment once the list is back at the top.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.listview.layoutManager = manager
        binding.listview.addItemDecoration(HomeVideoListItemDecoration(requireContext()))
        binding.listview.adapter = videoListAdapter
        binding.listview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger a page load; upward scrolls and pure
                // horizontal moves do nothing.
                if (dy > 0) {
                    val totalCount = manager.itemCount
                    val spanCount = manager.spanCount
                    val visibleItemPositions = IntArray(spanCount)
                    manager.findFirstVisibleItemPositions(visibleItemPositions)
                    // Load more once any span's first visible item is within the last 10 items
                    var toLoadMoreItem = false
                    for (position in visibleItemPositions) {
                        // Example: with 40 items and first visible positions [31, 33], 31 > 30
                        // triggers loading.
                        if (position > totalCount - 10) {
                            toLoadMoreItem = true
                            break
                        }
                    }
                    if (toLoadMoreItem) {
                        presenter.loadMoreVideos { result ->
                            try {
                                // Any throwable from reading the result or updating the adapter is
                                // caught below and shown as a toast.
                                val range = result.get()
                                videoListAdapter.setVideoList(presenter.videoListViewModel.data)
                                // The count is upper minus lower, so lower 40 and upper 60
                                // announces 20 new items starting at position 40.
                                videoListAdapter.notifyItemRangeInserted(
                                    range.lower,
                                    range.upper - range.lower
                                )
                            } catch (t: Throwable) {
                                this@HomeVideoListFragment.toast(t)
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val visibleItemPositions = IntArray(manager.spanCount)
                manager.findFirstVisibleItemPositions(visibleItemPositions)
                // Only the first column is checked; when its first visible item is position 0, the
                // list is at the top.
                if (visibleItemPositions[0] == 0) {
                    manager.invalidateSpanAssignments()
                    recyclerView.invalidateItemDecorations()
                }
            }
        })
        binding.refreshControl.setOnRefreshListener {
            reloadData(binding)
        }
        // Data already held by the presenter's shared list is rebound directly, with no new
        // request; only an empty list shows the spinner and reloads.
        if (presenter.videoListViewModel.data.isEmpty()) {
            binding.refreshControl.isRefreshing = true
            reloadData(binding)
        } else {
            refreshList(presenter.videoListViewModel.data)
        }
        return binding.root
    }

    /**
     * Both branches clear the refresh spinner, so it stops whether the request succeeds or fails.
     */
    private fun reloadData(binding: MainHomeVideoListFragmentBinding) {
        presenter.requestVideos { error ->
            if (error != null) {
                toast(error)
                binding.refreshControl.isRefreshing = false
            } else {
                refreshList(presenter.videoListViewModel.data)
                binding.refreshControl.isRefreshing = false
            }
        }
    }

    /**
     * Rebinds the whole list, unlike the ranged insert used for load-more.
     */
    fun refreshList(data: List<VideoItem>) {
        videoListAdapter.setVideoList(data)
        videoListAdapter.notifyDataSetChanged()
    }

    override fun onItemClicked(
        adapter: HomeVideoListAdapter,
        videoItem: VideoItem,
        position: Int
    ) {
        // The player gets this tab's player list type and the tapped position, not the item
        // itself.
        navigator.pushScreen(
            VideoPlayerFragment::class.java,
            VideoPlayerArguments(
                viewModel.arguments.videoListType.videoPlayerListType,
                position
            )
        )
    }

    override fun onItemUserIconClicked(
        adapter: HomeVideoListAdapter,
        videoItem: VideoItem,
        position: Int
    ) {
        // Taps on the user icon are ignored unless an account is logged in.
        if (!AccountManager.loggedIn) {
            return
        }
        navigator.pushScreen(
            UserInfoFragment::class.java,
            UserInfoArguments(videoItem.user)
        )
    }

    override val isChild: Boolean
        get() = true
}
