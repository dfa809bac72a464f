/*
 * Hosts the video search results list and reloads it whenever the view model's works change. The
 * adapter is created with an empty list and filled first from presenter.getWorks(), then from each
 * value of viewModel.works. Search events from EventBus reach onSearchEvent only between onStart
 * and onStop, and scrolling near the end asks the presenter for more. A tapped row opens
 * VideoPlayerViewPagerFragment at that position, with this fragment as its delegate.
 */
package tv.solrozo.modules.main.main.search

import android.annotation.SuppressLint
import tv.solrozo.base.scopedDataStoreManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.components.user.User
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.work.PlayableWork
import tv.solrozo.modules.main.components.work.SingleWorkFragment
import tv.solrozo.modules.main.databinding.MainSearchResultVideoFragmentBinding

class SearchVideoResultFragment :
    BaseScreenFragment<SearchVideoResultArguments, SearchVideoResultViewModel, SearchVideoResultPresenter>(), Scope,
    VideoPlayerViewPagerFragmentDelegate {

    private val viewBinding = ViewBindingHolder<MainSearchResultVideoFragmentBinding>(this)

    @SuppressLint("NotifyDataSetChanged")
    private fun showResults(results: List<PlayableWork>) {
        // The cast expects the adapter set in onCreateContentView, and requireBinding needs the
        // binding already set there. Every row is redrawn because the whole list is replaced.
        with(viewBinding.requireBinding().listView.adapter as SearchVideoResultAdapter) {
            this.videos = results
            notifyDataSetChanged()
        }

        // The empty view is only shown here and is never hidden for a non-empty result;
        // onSearchEvent hides it.
        if (results.isEmpty()) {
            showEmptyViewWithText(R.drawable.main_search_empty_icon, "很抱歉，没有找到相关结果")
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding.setBinding(MainSearchResultVideoFragmentBinding.inflate(inflater, container, false))
        val adapter = SearchVideoResultAdapter(
            this,
            listOf(),
            { adapter, user, position -> onUserIconClicked(adapter, user, position) }
        ) { adapter, work, position ->
            openVideoPlayer(this, adapter, work, position)
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewBinding.requireBinding().listView.layoutManager = layoutManager
        viewBinding.requireBinding().listView.adapter = adapter

        viewBinding.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The threshold uses the view model's list, not the adapter's, so nothing loads
                // while works is null or empty. Example: with 30 works, a last visible position of
                // 21 is past 20 and calls loadMore.
                val worksListSize = viewModel.works.value?.size ?: 0
                if (worksListSize == 0) {
                    return
                }

                // Load the next page once the last visible item is within 10 of the end
                if (layoutManager.findLastVisibleItemPosition() > (worksListSize - 10)) {
                    presenter.loadMore()
                }
            }
        })

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.works.observe(viewLifecycleOwner) { onResultsChanged(this, it) }

        // The adapter gets the presenter's current works right away, before the observer is first
        // called.
        showResults(presenter.getWorks())

        return viewBinding.requireBinding().root
    }

    override fun clearScope() {
        // The view model's scopeClass is loaded by name through reflection, so a name that cannot
        // be found throws ClassNotFoundException. The data stored under that class's scope id is
        // cleared only when removeScopeId returns a non-null id.
        super.clearScope()
        (Class.forName(this.viewModel.arguments.scopeClass) as Class<out Scope>).let { scopedDataStoreManager.scopeIdManager.removeScopeId(it) }?.let { scopedDataStoreManager.clearScope(it) }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Clears any previous "no results" view before searching again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(searchEvent: SearchEvent) {
        // Results from presenter.search are not shown here; they arrive through the works
        // observer.
        hideEmptyView()
        presenter.search(searchEvent.words)
    }

    /**
     * Part of the player delegate, which openVideoPlayer makes this fragment; it answers false for
     * every position.
     */
    override fun isItemPlayable(position: Int): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // Registering and unregistering in step with onStart and onStop keeps search events from
        // reaching a stopped fragment, and onSearchEvent runs on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Only the user is used; the adapter and the position are ignored.
         */
        private fun onUserIconClicked(adapter: SearchVideoResultAdapter, user: User, position: Int) {
            UserInfoManager.notifyUser(user)
        }

        private fun openVideoPlayer(
            fragment: SearchVideoResultFragment,
            adapter: SearchVideoResultAdapter,
            work: PlayableWork,
            position: Int
        ) {
            // The player gets the same scope class as this screen, the class names of
            // SearchWorkScopedData and SingleWorkFragment, and the tapped position. The final
            // callback sets this fragment as its delegate, which makes isItemPlayable answer its
            // queries.
            PageNavigator.openFragmentIn(
                fragment.navigator,
                VideoPlayerViewPagerFragment::class.java,
                VideoPlayerViewPagerArguments(
                    fragment.viewModel.arguments.scopeClass,
                    SearchWorkScopedData::class.qualifiedName!!,
                    SingleWorkFragment::class.qualifiedName!!,
                    position
                ),
                true
            ) { playerFragment ->
                playerFragment.delegate = fragment
            }
        }

        /**
         * Observer callback kept in the companion; it takes the fragment explicitly and forwards
         * the list to showResults.
         */
        private fun onResultsChanged(fragment: SearchVideoResultFragment, works: List<PlayableWork>) {
            fragment.showResults(works)
        }
    }
}
