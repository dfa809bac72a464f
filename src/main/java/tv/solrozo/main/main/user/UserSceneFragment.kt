/*
 * Screen showing a user's video items in a three-column grid that loads more as it scrolls. The
 * presenter fills viewModel.sceneList, and the fragment observes that list and rebinds the adapter
 * on every change. When the view is built, the grid is seeded from presenter.getInitData. Tapping
 * an item opens the video player with the UserScene list type and the tapped position.
 */
package tv.solrozo.main.main.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.main.main.component.ui.UserWorkAdapter
import tv.solrozo.main.main.databinding.MainUserInfoSceneFragmentBinding
import tv.solrozo.main.main.video.VideoPlayerArguments
import tv.solrozo.main.main.video.VideoPlayerFragment
import tv.solrozo.main.ui.ViewBindingHolder

class UserSceneFragment : BaseScreenFragment<UserSceneArguments, UserSceneViewModel, UserScenePresenter>(), Scope {

    private val holder = ViewBindingHolder<MainUserInfoSceneFragmentBinding>()
    private lateinit var workAdapter: UserWorkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to the fragment's lifecycle, so it survives view recreation;
        // LiveData delivers only once the fragment is started, after workAdapter has been set.
        viewModel.sceneList.observe(this) { list ->
            refreshList(list)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        holder.setBinding(MainUserInfoSceneFragmentBinding.inflate(inflater, container, false))

        workAdapter = UserWorkAdapter(this, emptyList(), this::onItemClicked)

        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        holder.binding.listView.layoutManager = layoutManager
        holder.binding.listView.adapter = workAdapter

        holder.binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // An empty loaded list skips paging. A null list does not, and then the threshold
                // is -10, so loadMore runs.
                if (viewModel.sceneList.value?.isEmpty() == true) {
                    return
                }

                val last = layoutManager.findLastVisibleItemPosition()

                // With 30 items, a last visible position of 21 or more calls loadMore, and it does
                // so on every scroll callback past that point.
                if (last > (viewModel.sceneList.value?.count()?:0) - 10) {
                    presenter.loadMore()
                }
            }
        })

        // Shows a cached non-empty list at once, or an empty grid while a reload runs.
        refreshList(presenter.getInitData())

        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
    }

    private fun onItemClicked(adapter: UserWorkAdapter, position: Int) {
        navigator.pushScreen(VideoPlayerFragment::class.java,
            VideoPlayerArguments(VideoPlayerListType.UserScene, position))
    }

    fun refreshList(sceneList: List<VideoItem>) {
        workAdapter.works = sceneList
        workAdapter.notifyDataSetChanged()
    }

    override fun isChild() = true
}
