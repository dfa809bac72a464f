/*
 * Shows the user's works in a three-column grid that always draws from the view model's works
 * LiveData, observed from onCreate. When the view is built, the grid is first filled from the
 * presenter's getInitData, which may start a reload whose result arrives through that observer.
 * Scrolling near the end asks the presenter for another page, and a tap opens the video player.
 * Delete and publish events received over EventBus only flag the view model, so the reload waits
 * until getInitData runs again.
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
import tv.solrozo.main.main.databinding.MainMineMyWorkFragmentBinding
import tv.solrozo.main.main.video.VideoPlayerArguments
import tv.solrozo.main.main.video.VideoPlayerFragment

class MyWorkFragment : NoneArgumentsScreenFragment<MyWorkViewModel, MyWorkPresenter>(), Scope {
    private lateinit var workList: RecyclerView
    private lateinit var workAdapter: UserWorkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events still arrive while the fragment
        // is stopped or its view is gone.
        EventBus.getDefault().register(this)

        viewModel.works.observe(this) {
            refreshList(it)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = MainMineMyWorkFragmentBinding.inflate(inflater, container, false)

        workList = binding.listView
        workAdapter = UserWorkAdapter(
            this,
            listOf()
        ) { adapter, position -> onItemClicked(adapter, position) }

        val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        workList.layoutManager = layoutManager
        workList.adapter = workAdapter
        workList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // When the list is still null, totalCount below is 0, and any position, even -1
                // with no visible rows, exceeds -10, so loadMore runs.
                if (viewModel.works.value?.isEmpty() == true) {
                    return
                }

                // Example: with 30 works and item 21 last visible, 21 > 20 and a page is
                // requested; this check runs on every scroll callback while in range.
                val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
                val totalCount = (viewModel.works.value?.size ?: 0)

                // Load the next page when within 10 items of the end
                if (lastVisibleItemIndex > (totalCount - 10)) {
                    presenter.loadMore()
                }
            }
        })

        // Shows cached works at once, or an empty grid while a reload started by getInitData is
        // pending.
        refreshList(presenter.getInitData())

        return binding.root
    }

    private fun onItemClicked(adapter: UserWorkAdapter, position: Int) {
        navigator.pushScreen(
            VideoPlayerFragment::class.java,
            VideoPlayerArguments(
                VideoPlayerListType.MyWork,
                position
            )
        )
    }

    fun refreshList(works: List<VideoItem>) {
        // Replaces the whole list, so every cell is redrawn rather than only the changed ones.
        workAdapter.setWorks(works)
        workAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isChild(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkDeleteEvent(event: WorkDeleteEvent) {
        // Only flags the view model; getInitData reloads on the next view creation.
        presenter.viewModel.shouldReload = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(event: WorkPublishEvent) {
        presenter.viewModel.shouldReload = true
    }
}
