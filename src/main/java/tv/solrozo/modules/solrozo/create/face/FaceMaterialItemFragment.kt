/*
 * Shows one category's face materials in a paged list with pull-to-refresh and load-more, and
 * opens a preview when an item is tapped. User gestures call the presenter, which fetches pages
 * and publishes them through the view model's sceneItems LiveData. The observer here stops the
 * matching indicator and hands the whole list to the adapter. The isRefresh flag must be set
 * before each load so that the observer knows which indicator to close.
 */
package tv.solrozo.modules.solrozo.create.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItemContent
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseFaceMaterialItemFragmentBinding

class FaceMaterialItemFragment : BaseScreenFragment<FaceMaterialItemArguments, FaceMaterialItemViewModel, FaceMaterialItemPresenter>() {
    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseFaceMaterialItemFragmentBinding>(this)
    private val adapter = FaceMaterialAdapter()
    /**
     * Tells the sceneItems observer whether the next result ends a refresh or a load-more.
     */
    private var isRefresh = true
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingHolder.binding =
            SolrozoCreateChooseFaceMaterialItemFragmentBinding.inflate(layoutInflater, parent, false)
        bindingHolder.requireBinding().recyclerView.adapter = adapter
        // Taps on positions that have no item are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            openPreview(item)
        }
        bindingHolder.requireBinding().refreshLayout.setOnRefreshListener {
            isRefresh = true
            presenter.loadItems(true)
        }
        bindingHolder.requireBinding().refreshLayout.setOnLoadMoreListener {
            // selected turns false once a page comes back empty, so load-more then shows the
            // no-more-data footer instead of sending another request.
            if (viewModel.selected) {
                isRefresh = false
                presenter.loadItems()
            } else {
                bindingHolder.requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // A true value signals a failed load: stop the refresh/load-more indicators and reset the flag
        viewModel.loading.observe(viewLifecycleOwner) {
            if(it) {
                bindingHolder.requireBinding().refreshLayout.finishRefresh()
                bindingHolder.requireBinding().refreshLayout.finishLoadMore()
                // Resetting to false stops LiveData from replaying the same failure to a new
                // observer, for example when the view is recreated.
                viewModel.loading.postValue(false)
            }
        }
        viewModel.sceneItems.observe(viewLifecycleOwner) {
            if (isRefresh) {
                bindingHolder.requireBinding().refreshLayout.finishRefresh()
            } else {
                bindingHolder.requireBinding().refreshLayout.finishLoadMore()
            }
            // The list already holds every loaded page, because the presenter does the appending.
            adapter.submitList(it)
        }
        // The first page is loaded as a refresh each time the view is created, which resets the
        // paging cursor to 0.
        isRefresh = true
        presenter.loadItems(isRefresh)
        return bindingHolder.requireBinding().root
    }

    /**
     * Maps faceType to the two preview flags: 0 sets only the first, 1 only the second, and 2
     * both. Any other type, or a non-face item, sets neither.
     */
    private fun openPreview(content: SceneItemContent) {
        val type = content.faceType
        PageNavigator.openFragmentIn(
            navigator,
            FaceMaterialPreviewFragment::class.java,
            FaceMaterialPreviewArguments(
                content.id,
                content.cdn_play_url,
                content.isFace && (type == 0 || type == 2),
                content.isFace && (type == 1 || type == 2)
            )
        )
    }
}
