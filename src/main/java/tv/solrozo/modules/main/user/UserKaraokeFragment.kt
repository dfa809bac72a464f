/*
 * Shows a user's karaoke works in a three-column grid and opens the video pager on tap. Data flows
 * one way: the presenter loads or pages works into viewModel.karaokeWorks, the observer passes
 * each list to setWorks, and setWorks replaces the adapter contents. The adapter is built in
 * onCreate, before onCreateContentView attaches it, and is detached in onDestroyView.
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
import tv.solrozo.modules.main.databinding.MainUserKaraokeFragmentBinding

class UserKaraokeFragment : BaseScreenFragment<UserKaraokeArguments, UserKaraokeViewModel, UserKaraokePresenter>(), Scope ,
    VideoPlayerViewPagerFragmentDelegate {

    private val bindingHolder = ViewBindingHolder<MainUserKaraokeFragmentBinding>(this)

    private lateinit var adapter: UserVideoAdapter

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainUserKaraokeFragmentBinding.inflate(inflater, container, false)
            .also { bindingHolder.setBinding(it) }

        val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter
        // Loads more once the last visible position passes size-10, for example 30 works and
        // position 21. With no value yet, size counts as 0 and any scroll triggers; a known empty
        // list never does.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!(viewModel.karaokeWorks.value?.isEmpty() ?: false)) {
                    if (layoutManager.findLastVisibleItemPosition() > ((viewModel.karaokeWorks.value?.size ?: 0) - 10)) {
                        presenter.loadMoreWorks()
                    }
                }
            }
        })

        viewModel.karaokeWorks.observe(viewLifecycleOwner) {
            setWorks(it)
        }

        // Shows cached works at once. If there are none, getWorks starts a reload and the observer
        // delivers the result.
        setWorks(presenter.getWorks())

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance and kept across view recreations. openPlayer is the
        // item click callback.
        adapter = UserVideoAdapter(this, listOf(), ::openPlayer)
    }

    override fun isItemPlayable(position: Int): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Drops the list view's reference to the longer-lived adapter before the view goes away.
        bindingHolder.requireBinding().listView.adapter = null
        super.onDestroyView()
    }

    private fun openPlayer(adapter: UserVideoAdapter, position: Int) {
        // The pager gets the class names of this fragment, the scoped data and the single-work
        // fragment, plus the tapped position. This fragment becomes its delegate.
        PageNavigator.openFragmentIn(
            navigator,
            VideoPlayerViewPagerFragment::class.java,
            VideoPlayerViewPagerArguments(
                UserKaraokeFragment::class.qualifiedName!!,
                UserKaraokeScopedData::class.qualifiedName!!,
                UserSingleWorkFragment::class.qualifiedName!!,
                position
            ),
            true
        ) {
            it.delegate = this
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setWorks(works: List<UserWork>) {
        // Reads the adapter from the bound list, so a live binding is required. Each call rebuilds
        // the whole list.
        val adapter = bindingHolder.requireBinding().listView.adapter as UserVideoAdapter
        adapter.videos = works.map { it.toUserVideo() }
        adapter.notifyDataSetChanged()
    }
}
