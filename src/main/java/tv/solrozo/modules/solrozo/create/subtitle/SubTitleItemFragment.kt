/*
 * Shows the items of one subtitle type in a list that supports pull-to-refresh and load-more, and
 * opens a preview when an item is tapped. Each gesture sets the refreshing flag before asking the
 * presenter for a page. The items observer then reads that flag to close the matching indicator,
 * and submits the list. Outside callers push the chosen item through updateSelection, which acts
 * only when the type matches.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSubtitleItemFragmentBinding

class SubTitleItemFragment :
    BaseScreenFragment<SubTitleItemArguments, SubTitleItemViewModel, SubTitleItemPresenter>() {

    /**
     * Copied from the arguments in onCreate so that updateSelection can ignore calls meant for
     * other types.
     */
    private var subtitleType: Int? = null
    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseSubtitleItemFragmentBinding>(this)

    private val adapter = SubtitleAdapter()
    /**
     * Tells the items observer whether the next update answers a refresh or a load-more. It starts
     * true for the first load.
     */
    private var refreshing = true

    override fun isSwipeBackEnabled(): Boolean = false

    override fun isLightStatusBar(): Boolean = false

    override fun isNavigationBarHidden2(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subtitleType = viewModel.arguments.type
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingHolder.setBinding(SolrozoCreateChooseSubtitleItemFragmentBinding.inflate(layoutInflater, container, false))
        bindingHolder.requireBinding().recyclerView.adapter = adapter

        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            val item = clickedAdapter.getItem(position) ?: return@setOnItemClickListener
            openPreview(item)
        }

        bindingHolder.requireBinding().refreshLayout.setOnRefreshListener {
            refreshing = true
            presenter.loadItems(true)
        }

        bindingHolder.requireBinding().refreshLayout.setOnLoadMoreListener {
            if (viewModel.hasMore) {
                refreshing = false
                presenter.loadItems(false)
            } else {
                // No request is sent here, so no items update will arrive to close the indicator;
                // it is closed directly.
                bindingHolder.requireBinding().refreshLayout.finishLoadMore()
            }
        }

        // Also runs after failed loads, because the presenter reposts the current list on error.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (refreshing) {
                bindingHolder.requireBinding().refreshLayout.finishRefresh()
            } else {
                bindingHolder.requireBinding().refreshLayout.finishLoadMore()
            }
            adapter.submitList(items)
            bindingHolder.requireBinding().refreshLayout.setNoMoreData(!viewModel.hasMore)
        }

        refreshing = true
        presenter.loadItems(refreshing)
        return bindingHolder.requireBinding().root
    }

    private fun openPreview(item: SubTitleItem) {
        // The preview is told whether this item is the one currently selected in the adapter.
        PageNavigator.openFragmentIn(navigator, SubTitlePreviewFragment::class.java, SubTitlePreviewArguments(viewModel.arguments.type, item, item.id == adapter.selectedId))
    }

    fun updateSelection(type: Int, itemId: Int?) {
        if (type != this.subtitleType) {
            return
        }
        // A null id clears the selection by storing -1. The whole list is redrawn so that both the
        // old and the new selected rows update.
        adapter.selectedId = itemId ?: -1
        adapter.notifyDataSetChanged()
    }
}
