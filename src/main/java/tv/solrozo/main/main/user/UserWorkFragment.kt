/*
 * Shows a user's videos in a three-column vertical grid and opens the video player when one is
 * tapped. When the view is created, the adapter is filled from the presenter's initial data. Later
 * updates arrive through the view model's works LiveData, observed from onCreate, and each one
 * replaces the adapter's whole list. Scrolling near the end asks the presenter for another page.
 */
package tv.solrozo.main.main.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.main.main.component.ui.UserWorkAdapter
import tv.solrozo.main.main.databinding.MainUserInfoWorkFragmentBinding
import tv.solrozo.main.main.video.VideoPlayerArguments
import tv.solrozo.main.main.video.VideoPlayerFragment
import tv.solrozo.main.ui.ViewBindingHolder

class UserWorkFragment: BaseScreenFragment<UserWorkArguments, UserWorkViewModel, UserWorkPresenter>(), Scope {

    private val holder = ViewBindingHolder<MainUserInfoWorkFragmentBinding>()
    private lateinit var workAdapter: UserWorkAdapter

    override val isChild: Boolean
        get() = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so updates are only delivered once it is
        // started, after onCreateContentView has set workAdapter.
        viewModel.works.observe(this) {
            refreshList(it)
        }
    }
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        holder.setBinding(MainUserInfoWorkFragmentBinding.inflate(inflater, container, false))
        workAdapter = UserWorkAdapter(this, listOf()) { adapter, index ->
            onItemClicked(adapter, index)
        }
        val layoutManager = GridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false)
        holder.binding.listView.layoutManager = layoutManager
        holder.binding.listView.adapter = workAdapter
        holder.binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A loaded but empty list stops paging at this point.
                if (viewModel.works.value?.isEmpty() == true) {
                    return
                }
                // Load the next page once the last 10 items come into view
                val pos = layoutManager.findLastVisibleItemPosition()
                // For example, with 30 items a load is requested once the last visible position
                // passes 20. The request repeats on every scroll event while the grid stays in
                // that zone.
                if (pos > (viewModel.works.value?.count() ?: 0) - 10) {
                    presenter.loadMore()
                }
            }
        })

        // The list starts empty if the presenter had to begin a reload; the loaded items arrive
        // later through the observer.
        refreshList(presenter.getInitData())

        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        holder.releaseBinding()
    }

    private fun onItemClicked(adapter: UserWorkAdapter, index: Int) {
        // The player gets only the tapped index and the UserWork list type, not the items
        // themselves.
        navigator.pushScreen(VideoPlayerFragment::class.java, VideoPlayerArguments(
            VideoPlayerListType.UserWork,
            index
        ))
    }

    fun refreshList(works: List<VideoItem>) {
        workAdapter.works = works
        workAdapter.notifyDataSetChanged()
    }
}
