/*
 * Shows a user's works in a three-column vertical grid and opens a video pager at the tapped item.
 * The view model's activities live data drives the grid: each emission replaces the adapter's
 * whole list. Scrolling near the end asks the presenter to load more, and its results come back
 * through the same live data. The adapter is created once in onCreate and kept across view
 * recreation. It is detached in onDestroyView and attached again when the next view is built.
 */
package tv.solrozo.modules.main.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.modules.main.components.ui.UserVideoAdapter
import tv.solrozo.modules.main.databinding.MainUserActivityFragmentBinding

class UserActivityFragment : BaseScreenFragment<UserActivityArguments, UserActivityViewModel, UserActivityPresenter>(), Scope, VideoPlayerViewPagerFragmentDelegate {
    private val bindingHolder = ViewBindingHolder<MainUserActivityFragmentBinding>(this)
    lateinit var adapter: UserVideoAdapter

    /**
     * Reports every position as not playable to the pager this fragment is delegate for.
     */
    override fun isItemPlayable(position: Int): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than with the view, so the same adapter and its list outlive view
        // recreation; it starts empty until updateWorks fills it.
        adapter = UserVideoAdapter(this, emptyList()) { adapter, index ->
            this.openVideoPlayer(adapter, index)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainUserActivityFragmentBinding.inflate(inflater, container, false).also {
            bindingHolder.binding = it
        }
        val listLayoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        bindingHolder.requireBinding().listView.layoutManager = listLayoutManager
        bindingHolder.requireBinding().listView.adapter = adapter
        bindingHolder.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null value is not caught here: the size then counts as 0 and the threshold
                // becomes -10, so even a last position of -1 passes and loadMore is called.
                if (viewModel.activities.value?.isEmpty() == true) return
                val lastVisiblePosition = listLayoutManager.findLastVisibleItemPosition()
                // Load more once the last 10 items come into view.
                if (lastVisiblePosition <= (viewModel.activities.value?.size ?: 0) - 10) return
                // With 30 works, positions up to 20 return early; from position 21 on, every
                // scroll event calls loadMore again.
                this@UserActivityFragment.presenter.loadMore()
            }
        })

        // The observer is bound to the view's lifecycle, so it stops before the binding that
        // updateWorks needs is gone.
        viewModel.activities.observe(viewLifecycleOwner) { works ->
            this.updateWorks(works)
        }

        // Fills the grid from the current value; if that is empty, currentWorks starts a reload
        // and an empty list is shown until activities emits.
        updateWorks(presenter.currentWorks)
        return bindingHolder.requireBinding().root
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the old RecyclerView let go of it, while the fragment keeps
        // the adapter for the next view.
        bindingHolder.requireBinding().listView.adapter = null
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWorks(works: List<UserWork>) {
        // The adapter is read back from the list view, so this only works while a binding exists,
        // between onCreateContentView and onDestroyView.
        with((bindingHolder.requireBinding().listView.adapter as UserVideoAdapter)) {
            videos = works.map { it.toUserVideo() }
            notifyDataSetChanged()
        }
    }

    private fun openVideoPlayer(adapter: UserVideoAdapter, index: Int) {
        // The pager gets the scope, scoped data and per-item fragment as class names, and starts
        // at the tapped index.
        val argument = VideoPlayerViewPagerArguments(
            scope = UserActivityFragment::class.qualifiedName!!,
            scopedData = UserActivityScopedData::class.qualifiedName!!,
            childFragment = UserSingleWorkFragment::class.qualifiedName!!,
            position = index,
        )
        PageNavigator.openFragmentIn(
            navigator, VideoPlayerViewPagerFragment::class.java, argument, true
        ) {
            // Makes this fragment the pager's delegate, so delegate calls such as isItemPlayable
            // reach it.
            it.delegate = this@UserActivityFragment
        }
    }
}
