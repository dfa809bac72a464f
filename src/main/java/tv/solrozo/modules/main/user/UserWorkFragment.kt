/*
 * Shows a user's works as a three-column grid of videos, loading more as the user scrolls and
 * opening VideoPlayerViewPagerFragment when one is tapped. The adapter is built once in onCreate
 * and attached to each new content view. The grid is redrawn whenever the view model's works list
 * changes. Scrolling near the end asks the presenter for another page. The player gets the class
 * names of this fragment, UserWorkScopedData and UserSingleWorkFragment plus the tapped position,
 * and this fragment becomes its delegate.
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
import tv.solrozo.modules.main.databinding.MainUserWorkFragmentBinding

class UserWorkFragment :
    BaseScreenFragment<UserWorkArguments, UserWorkViewModel, UserWorkPresenter>(),
    Scope,
    VideoPlayerViewPagerFragmentDelegate {

    val bindingHolder = ViewBindingHolder<MainUserWorkFragmentBinding>(this)

    /**
     * Built in onCreate rather than with the view, so one adapter serves every view this fragment
     * creates; it holds no videos until showWorks fills it.
     */
    lateinit var adapter: UserVideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = UserVideoAdapter(this, emptyList()) { videoAdapter, position ->
            openVideoPlayer(videoAdapter, position)
        }
    }

    private fun openVideoPlayer(videoAdapter: UserVideoAdapter, position: Int) {
        PageNavigator.openFragmentIn(
            navigator,
            VideoPlayerViewPagerFragment::class.java,
            VideoPlayerViewPagerArguments(
                UserWorkFragment::class.qualifiedName!!,
                UserWorkScopedData::class.qualifiedName!!,
                UserSingleWorkFragment::class.qualifiedName!!,
                position
            ),
            true,
            { fragment ->
                fragment.delegate = this
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showWorks(works: List<UserWork>) {
        // Reads the adapter back from the list view, so this needs the binding set in
        // onCreateContentView.
        val videoAdapter = bindingHolder.requireBinding().listView.adapter as UserVideoAdapter
        videoAdapter.videos = works.map { it.toUserVideo() }
        // The whole video list is swapped at once, so a full refresh is used instead of per-item
        // notifications.
        videoAdapter.notifyDataSetChanged()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(
            MainUserWorkFragmentBinding.inflate(
                inflater, container,
                false
            )
        )
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        bindingHolder.requireBinding().listView.layoutManager = layoutManager
        bindingHolder.requireBinding().listView.adapter = adapter
        bindingHolder.requireBinding().listView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With a loaded but empty list there is nothing to page after, so no further load
                // is requested.
                if (viewModel.works.value?.isEmpty() == true) {
                    return
                }
                // Request the next page once the last 10 items come into view.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val itemCount = viewModel.works.value?.size ?: 0
                // With 30 works this fires once the last visible position passes 20, and it fires
                // again on every scroll callback while it stays in that range.
                if (lastVisibleItem > itemCount - 10) {
                    presenter.loadMore()
                }
            }
        })
        viewModel.works.observe(viewLifecycleOwner) {
            showWorks(it)
        }
        // Fills the grid right away: getWorks returns the cached list or starts a reload and
        // returns an empty list, and the observer above then delivers the loaded works.
        showWorks(presenter.getWorks())
        return bindingHolder.requireBinding().root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it referencing the old
        // list view.
        bindingHolder.requireBinding().listView.adapter = null
        super.onDestroyView()
    }

    /**
     * Tells the player delegate that no position in this list is playable.
     */
    override fun isItemPlayable(position: Int): Boolean = false
}
