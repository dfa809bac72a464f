/*
 * Shows online scene items in a three-column grid fed by viewModel.sceneList and turns a cropped
 * scene into a Material added to viewModel.chooseMaterialData. The view model holds the shared
 * state (keyword, tag, subCategory, selectedScene and the saved tag-row scroll), so a recreated
 * view restores from it. Loads go through the presenter: search or refresh when the view is
 * created, paging while scrolling, and tag-driven searches. For the All type, a two-level
 * horizontal tag bar narrows results: picking a parent tag shows its child row, and picking a
 * child runs the search. A crop result from CropVideoFragment arrives through the listener
 * registered in onCreate and is paired with viewModel.selectedScene.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialOnlineChildFragmentBinding

class ChooseMaterialOnlineChildFragment : BaseScreenFragment<ChooseMaterialOnlineChildArguments, ChooseMaterialOnlineChildViewModel, ChooseMaterialOnlineChildPresenter>() {

    /**
     * Read during view creation to get the keyword for this type, and told through onItemClick
     * after loads; when null, no keyword sync or item callback happens.
     */
    var delegate: ChooseMaterialOnlineChildFragmentDelegate? = null

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseMaterialOnlineChildFragmentBinding>(this)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateContentView(
        inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = SolrozoCreateChooseMaterialOnlineChildFragmentBinding.inflate(inflater, root, false)
        // The scroll listener and the load callbacks cast this layout manager to
        // GridLayoutManager, so it has to remain a grid.
        bindingHolder.requireBinding().mediaList.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        bindingHolder.requireBinding().mediaList.adapter = ChooseMaterialOnlineVideoAdapter(this)
        bindingHolder.requireBinding().mediaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the last visible item is within 10 of the end
                val items = viewModel.sceneList.value
                // Lists shorter than 10 never page. With 30 items, loading starts once the last
                // visible position passes 20. loadMoreScene is called on every scroll event past
                // that point.
                if (items != null && items.isNotEmpty() && items.size >= 10) {
                    val layoutManager = bindingHolder.requireBinding().mediaList.layoutManager as GridLayoutManager
                    if (layoutManager.findLastVisibleItemPosition() > items.size - 10) {
                        presenter.loadMoreScene()
                    }
                }
            }
        })
        val items = viewModel.sceneList.value
        if (items != null) {
            showSceneList(items)
        }

        delegate?.let { listener ->
            val keyword = listener.getKeyword(this, viewModel.arguments.type)
            val items = viewModel.sceneList.value
            // The current list is kept only when the keyword is unchanged and the list is
            // non-empty. Otherwise tag and subCategory are cleared so the new load is not limited
            // to a category chosen earlier.
            if (viewModel.keyword != keyword || items == null || items.isEmpty()) {
                if (keyword.isNotEmpty()) {
                    viewModel.keyword = keyword
                    viewModel.tag = ""
                    viewModel.subCategory = ""
                    presenter.searchScene {
                        (bindingHolder.requireBinding().mediaList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
                        listener.onItemClick(this, viewModel.arguments.type, viewModel.selectedIndex)
                    }
                } else {
                    viewModel.keyword = ""
                    viewModel.tag = ""
                    viewModel.subCategory = ""
                    presenter.refreshScene {
                        (bindingHolder.requireBinding().mediaList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
                        listener.onItemClick(this, viewModel.arguments.type, viewModel.selectedIndex)
                    }
                }
            }
            // Runs on every view creation, so after a reload the delegate gets onItemClick twice:
            // now, and again when the load finishes.
            listener.onItemClick(this, viewModel.arguments.type, viewModel.selectedIndex)
        }

        // Returns from the child tag row to the parent row. viewModel.tag and subCategory are left
        // as they are.
        bindingHolder.requireBinding().preImageView.setOnClickListener {
            bindingHolder.requireBinding().preImageView.visibility = View.INVISIBLE
            bindingHolder.requireBinding().tagChildList.visibility = View.INVISIBLE
            bindingHolder.requireBinding().tagList.visibility = View.VISIBLE
        }

        viewModel.sceneList.observe(viewLifecycleOwner) { items ->
            showSceneList(items)
        }
        // Redraws every cell, so per-item state such as isSceneAdded is read again.
        viewModel.liveEvent.observe(viewLifecycleOwner) {
            bindingHolder.binding?.mediaList?.adapter?.notifyDataSetChanged()
        }

        viewModel.categoryTags.observe(viewLifecycleOwner) {
            showTagList(it)
        }
        // Requested on every view creation; each result rebuilds both tag rows in showTagList.
        presenter.loadCategoryTags()

        return bindingHolder.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, not with the view, so the result is received even if the view
        // was recreated while cropping.
        onResult<CropVideoResult>(CropVideoFragment::class.java) {
            addCroppedMaterial(it)
        }
    }

    override fun onDestroyView() {
        // Saves the scroll of whichever tag row is showing, using the same tag/subCategory test
        // that showTagList uses to choose the row to restore. If the first visible child is 3 and
        // its left edge is -40, showTagList later calls scrollToPositionWithOffset(3, -40).
        if (viewModel.arguments.type == ChooseMaterialOnlineChildType.All) {
            if (viewModel.tag.isNotEmpty() && viewModel.subCategory.isNotEmpty()) {
                viewModel.scrollPosition = (bindingHolder.requireBinding().tagChildList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                viewModel.scrollOffset = bindingHolder.requireBinding().tagChildList.findViewHolderForAdapterPosition(viewModel.scrollPosition)?.itemView?.left ?: 0
            } else {
                viewModel.scrollPosition = (bindingHolder.requireBinding().tagList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                viewModel.scrollOffset = bindingHolder.requireBinding().tagList.findViewHolderForAdapterPosition(viewModel.scrollPosition)?.itemView?.left ?: 0
            }
        }
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addCroppedMaterial(result: CropVideoResult) {
        // Without a pending selectedScene the result is dropped. selectedScene is cleared at the
        // end so a later crop result does not reuse it.
        val item = viewModel.selectedScene ?: return
        // A missing crop rect becomes -1 for left, top, width and height. Duration falls back to
        // the full video duration when the crop has none. Video width and height are passed twice.
        val material = Material(
            type = MaterialType.Video,
            uri = result.videoInfo.uri,
            null,
            item.scene.logo_url,
            result.cropInfo.rotate,
            result.cropInfo.rect?.left ?: -1,
            result.cropInfo.rect?.top ?: -1,
            result.cropInfo.rect?.width ?: -1,
            result.cropInfo.rect?.height ?: -1,
            result.cropInfo.start,
            result.cropInfo.end,
            duration = result.cropInfo.duration ?: result.videoInfo.duration,
            result.videoInfo.duration,
            item.scene.toMaterialSceneInfo(),
            result.videoInfo.width,
            result.videoInfo.height,
            true,
            result.videoInfo.width,
            result.videoInfo.height,
            item.scene.compressFile.absolutePath
        )
        viewModel.chooseMaterialData.addMaterial(material)
        bindingHolder.binding?.mediaList?.adapter?.notifyDataSetChanged()
        viewModel.selectedScene = null
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showSceneList(items: List<SceneItem>) {
        val adapter = (bindingHolder.requireBinding().mediaList.adapter as ChooseMaterialOnlineVideoAdapter)
        // The adapter gets its own mutable copy, not the LiveData list instance.
        adapter.sceneItems = items.toMutableList()
        adapter.notifyDataSetChanged()
    }

    /**
     * A scene counts as added when chooseMaterialData holds a material with the file Uri of its
     * compressFile.
     */
    fun isSceneAdded(adapter: ChooseMaterialOnlineVideoAdapter, item: SceneItem): Boolean {
        val uri = Uri.fromFile(item.scene.compressFile)
        return viewModel.chooseMaterialData.hasMaterial(uri)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onSceneClicked(adapter: ChooseMaterialOnlineVideoAdapter, item: SceneItem) {
        presenter.onSceneItemSelected(item)
    }

    fun onSceneLongClicked(adapter: ChooseMaterialOnlineVideoAdapter, item: SceneItem) {
        presenter.toggleSceneItem(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onTagSelected(adapter: ChooseMaterialTagAdapter, isChild: Boolean, tag: String) {

        // A child tag sets subCategory, redraws so isTagSelected highlights it, and searches. A
        // parent tag only acts if it has children; it switches to the child row.
        if (isChild) {
            viewModel.subCategory = tag
            adapter.notifyDataSetChanged()
            loadTagChildren()
        } else {
            val tagBeans = viewModel.categoryTags.value ?: return

            tagBeans.forEach {
                if (it.name == tag && it.child.isNotEmpty()) {
                    bindingHolder.requireBinding().preImageView.visibility = View.VISIBLE
                    bindingHolder.requireBinding().tagList.visibility = View.INVISIBLE
                    bindingHolder.requireBinding().tagChildList.visibility = View.VISIBLE

                    // subCategory resets only when the parent changes. Choosing the same parent
                    // again keeps the earlier sub-category, so the check below skips a new search.
                    if (viewModel.tag != tag) {
                        viewModel.tag = tag
                        viewModel.subCategory = ""
                    }
                    // Reuses the existing child adapter and only swaps its tags.
                    val childListAdapter =
                        bindingHolder.requireBinding().tagChildList.adapter as? ChooseMaterialTagAdapter
                    if (childListAdapter == null) {
                        bindingHolder.requireBinding().tagChildList.adapter =
                            ChooseMaterialTagAdapter(this, true, it.child.map { it.tag })
                    } else {
                        childListAdapter.tags = it.child.map { it.tag }
                        childListAdapter.notifyDataSetChanged()
                    }
                    (bindingHolder.requireBinding().tagChildList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)

                    // Picks the first child by default and loads it. A non-empty child list is
                    // guaranteed by the check above.
                    if (viewModel.subCategory.isNullOrEmpty()) {
                        viewModel.subCategory = it.child[0].tag
                        loadTagChildren()
                    }
                }
            }
        }
    }

    private fun loadTagChildren() {
        // keyword is set before the lookup, so it changes even when no matching child tag is
        // found. In that case the method returns without searching or calling the delegate.
        viewModel.keyword = viewModel.subCategory
        val childTagItem = viewModel.categoryTags.value?.firstOrNull { it.name == viewModel.tag }?.child?.firstOrNull { it.tag == viewModel.subCategory } ?: return
        delegate?.setKeyword(this, viewModel.arguments.type, viewModel.subCategory)
        // Face tags search with the face types from the tag's param. Every other type uses the
        // plain keyword search. Both scroll the grid to the top and then report selectedIndex.
        if (childTagItem.type == "face") {
            viewModel.faceTypes = childTagItem.param?.face_type
            presenter.searchFaceScene {
                (bindingHolder.requireBinding().mediaList.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0, 0)
                delegate?.onItemClick(this, viewModel.arguments.type, viewModel.selectedIndex)
            }

        } else {
            presenter.searchScene {
                (bindingHolder.requireBinding().mediaList.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0, 0)
                delegate?.onItemClick(this, viewModel.arguments.type, viewModel.selectedIndex)
            }
        }
    }

    /**
     * Compares against subCategory only, so a tag is highlighted when it matches the chosen
     * sub-category.
     */
    fun isTagSelected(tag: String): Boolean {
        return viewModel.subCategory == tag
    }

    fun showTagList(tagBeans: List<CategoryTagBean>) {
        // Only the All type shows the tag bar, and only when tags exist. The parent row lists just
        // the tags that have children.
        if (viewModel.arguments.type == ChooseMaterialOnlineChildType.All && tagBeans.isNotEmpty()) {
            bindingHolder.requireBinding().tagContainer.visibility = View.VISIBLE
            // Both layout managers are created again on every call, so the saved position is
            // applied to fresh managers.
            val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val tagChildLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            bindingHolder.requireBinding().tagList.layoutManager = linearLayoutManager
            bindingHolder.requireBinding().tagChildList.layoutManager = tagChildLayoutManager
            bindingHolder.requireBinding().tagList.adapter = ChooseMaterialTagAdapter(this, false, tagBeans.filter { it.child.isNotEmpty() }.map { it.name })
            // Both tag and subCategory must be set to reopen the child row. The last bean with the
            // saved name supplies the children.
            if (viewModel.tag.isNotEmpty() && viewModel.subCategory.isNotEmpty()) {
                bindingHolder.requireBinding().preImageView.visibility = View.VISIBLE
                bindingHolder.requireBinding().tagList.visibility = View.INVISIBLE
                bindingHolder.requireBinding().tagChildList.visibility = View.VISIBLE
                tagBeans.lastOrNull { it.name == viewModel.tag }?.child?.let {
                    bindingHolder.requireBinding().tagChildList.adapter = ChooseMaterialTagAdapter(this, true, it.map { it.tag })
                    tagChildLayoutManager.scrollToPositionWithOffset(viewModel.scrollPosition, viewModel.scrollOffset)
                }
            } else {
                bindingHolder.requireBinding().preImageView.visibility = View.INVISIBLE
                bindingHolder.requireBinding().tagList.visibility = View.VISIBLE
                bindingHolder.requireBinding().tagChildList.visibility = View.INVISIBLE
                linearLayoutManager.scrollToPositionWithOffset(viewModel.scrollPosition, viewModel.scrollOffset)
            }
        } else {
            // GONE also gives up the bar's space in the layout.
            bindingHolder.requireBinding().tagContainer.visibility = View.GONE
        }
    }
}
