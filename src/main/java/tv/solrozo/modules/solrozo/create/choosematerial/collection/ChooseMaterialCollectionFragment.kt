/*
 * Shows collected scenes in a three-column grid that the user picks from as video materials, with
 * paging, search and a link to a manage screen. The view model's scenes LiveData is pushed whole
 * into the adapter on every change, and the presenter does the loading, searching, paging and
 * cropping. The selectionMode flag is set by a search query or a crop-collect event, and makes the
 * next onCreateContentView or onResume reload the list, by keyword when one is set, then clears
 * itself. When viewModel.selectedScene is set, onResume turns a CropVideoResult into a Material.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItem
import tv.solrozo.modules.solrozo.create.choosematerial.search.ChooseMaterialOnlineSearchArguments
import tv.solrozo.modules.solrozo.create.choosematerial.search.ChooseMaterialOnlineSearchFragment
import tv.solrozo.modules.solrozo.create.choosematerial.search.ChooseMaterialOnlineSearchFragmentDelegate
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.crop.CropVideoCollectEvent
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialCollectionFragmentBinding

class ChooseMaterialCollectionFragment : NoneArgumentsScreenFragment<ChooseMaterialCollectionViewModel, ChooseMaterialCollectionPresenter>(), ChooseMaterialOnlineSearchFragmentDelegate {
    /**
     * Holds the view binding for this fragment; requireBinding is used while the view exists, and
     * the nullable accessors are used after asynchronous work.
     */
    private var bindingHolder = ViewBindingHolder<SolrozoCreateChooseMaterialCollectionFragmentBinding>(this)
    override fun isSwipeBackEnabled(): Boolean = false

    override fun isLightStatusBar(): Boolean = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoCreateChooseMaterialCollectionFragmentBinding.inflate(inflater, container, false))
        val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        val adapter = ChooseMaterialCollectionAdapter(this)
        bindingHolder.requireBinding().mediaList.layoutManager = layoutManager
        bindingHolder.requireBinding().mediaList.adapter = adapter
        bindingHolder.requireBinding().mediaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The list is read again on every scroll, so the paging threshold moves as more
                // pages are appended.
                val scenes = viewModel.scenes.value
                if (scenes.isNullOrEmpty()) {
                    return
                }

                // Load the next page once the last 10 items come into view
                val lastItem = layoutManager.findLastVisibleItemPosition()
                // With 30 scenes the next page is requested once the last visible index passes 20.
                // This fires on every scroll event past that point, not only once.
                if (lastItem > scenes.size - 10) {
                    presenter.loadMoreScene()
                }
            }
        })
        bindingHolder.requireBinding().searchContainer.setOnClickListener {
            // Passes this fragment as the delegate so that onSearchQuery receives the keyword
            // entered on the search screen.
            PageNavigator.openFragmentIn(navigationHost(), ChooseMaterialOnlineSearchFragment::class.java, ChooseMaterialOnlineSearchArguments(), false) { f -> f.delegate = this }
        }
        bindingHolder.requireBinding().manageButton.setOnClickListener {
            ChooseMaterialCollectionManageActivity.start(requireContext())
        }

        val scenes = viewModel.scenes.value
        // Reloads when a reload is pending or nothing has loaded yet. A failed load scrolls the
        // grid back to the top.
        if (viewModel.selectionMode || scenes.isNullOrEmpty()) {
            val failedMethod = { _: Throwable? ->
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
            if (viewModel.keyword.isNotEmpty()) {
                presenter.searchScene(failedMethod)
            } else {
                presenter.refreshScene(failedMethod)
            }
            // Cleared here so that the onResume that follows does not reload a second time.
            viewModel.selectionMode = false
        }

        bindingHolder.requireBinding().searchTextView.text = viewModel.keyword
        // Observing plus the immediate push below fill the adapter straight away from any cached
        // list, without waiting for the next change.
        viewModel.scenes.observe(viewLifecycleOwner) { updateScenes(it) }
        viewModel.scenes.value?.run { updateScenes(this) }

        return bindingHolder.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateScenes(list: List<SceneItem>) {
        // The cast relies on the adapter set in onCreateContentView, and the whole list is
        // replaced on each update.
        val adapter = bindingHolder.requireBinding().mediaList.adapter as ChooseMaterialCollectionAdapter
        adapter.scenes = list
        adapter.notifyDataSetChanged()
    }

    /**
     * Does not search by itself. It stores the keyword and flags a reload, which runs when this
     * fragment is shown again.
     */
    override fun onSearchQuery(keyword: String) {
        viewModel.keyword = keyword
        viewModel.selectionMode = true
    }

    fun isMaterialSelected(adapter: ChooseMaterialCollectionAdapter, scene: SceneItem): Boolean {
        // A scene counts as selected when a material with the file Uri of its compressed file is
        // present, so the same Uri is used for adding and removing.
        return viewModel.chooseMaterialData.hasMaterial(Uri.fromFile(scene.scene.compressFile))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleMaterialSelection(adapter: ChooseMaterialCollectionAdapter, scene: SceneItem) {
        val scenePath = scene.scene.compressFile
        val sceneUri = Uri.fromFile(scenePath)
        if (viewModel.chooseMaterialData.hasMaterial(sceneUri)) {
            viewModel.chooseMaterialData.removeMaterial(sceneUri)
            adapter.notifyDataSetChanged()
            return
        }

        // 检查是否可以添加
        if (!viewModel.chooseMaterialData.isAddMaterial()) {
            showToast("一次最多添加3个素材")
            return
        }

        presenter.cropScene(scene, sceneUri)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleMaterialSelectionAsync(adapter: ChooseMaterialCollectionAdapter, scene: SceneItem) {
        val scenePath = scene.scene.compressFile
        val sceneUri = Uri.fromFile(scenePath)
        if (viewModel.chooseMaterialData.hasMaterial(sceneUri)) {
            viewModel.chooseMaterialData.removeMaterial(sceneUri)
            adapter.notifyDataSetChanged()
            return
        }

        // 检查是否可以添加
        if (!viewModel.chooseMaterialData.isAddMaterial()) {
            showToast("一次最多添加3个素材")
            return
        }

        // Runs in the view model's scope, so it can finish after the view is gone. This is why the
        // adapter is reached through bindingOrNull.
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                ResourceDownloader.downloadResource(UrlUtils.toCdnUrl(scene.scene.compress_path), scene.scene.compressFile)
                val newMaterial = Material(
                    MaterialType.Video,
                    sceneUri,
                    null,
                    scene.scene.logo_url,
                    duration = scene.scene.duration,
                    videoDuration = scene.scene.duration,
                    scene = scene.scene.toMaterialSceneInfo(),
                    width = scene.scene.width,
                    height = scene.scene.height,
                    sandBox = true
                )

                // The selection and the adapter are touched only on the main thread.
                withContext(Dispatchers.Main) {
                    viewModel.chooseMaterialData.addMaterial(newMaterial)
                    bindingHolder.bindingOrNull?.mediaList?.adapter?.notifyDataSetChanged()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed download leaves the selection unchanged
                showToast("素材下载失败")
            }
            // Runs after both success and failure, but is skipped when the coroutine is cancelled.
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than onResume lets events arrive while another screen,
        // such as the crop screen, covers this one.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCropVideoCollectEvent(event: CropVideoCollectEvent) {
        // Only flags a reload, which onResume carries out when this fragment returns.
        viewModel.selectionMode = true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Repeats the reload from onCreateContentView for the case where the view was kept while
        // another screen was on top.
        if (viewModel.selectionMode) {
            if (viewModel.keyword.isNotEmpty()) {
                presenter.searchScene {}
            } else {
                presenter.refreshScene {}
            }
            viewModel.selectionMode = false
        }

        // A non-null selectedScene means a crop is pending. The crop result is taken from
        // CropVideoFragment, and each crop rect field falls back to -1 when no rect was set.
        viewModel.selectedScene?.let { selectedScene ->
            takeResult<CropVideoResult>(CropVideoFragment::class.java)?.run {
                val newMaterial = Material(
                    MaterialType.Video,
                    videoInfo.uri,
                    null,
                    selectedScene.scene.logo_url,
                    cropInfo.rotate,
                    cropInfo.rect?.left ?: -1,
                    cropInfo.rect?.top ?: -1,
                    cropInfo.rect?.width ?: -1,
                    cropInfo.rect?.height ?: -1,
                    cropInfo.start,
                    cropInfo.end,
                    duration = cropInfo.duration ?: videoInfo.duration,
                    videoInfo.duration,
                    selectedScene.scene.toMaterialSceneInfo(),
                    videoInfo.width,
                    videoInfo.height,
                    true,
                    videoInfo.width,
                    videoInfo.height
                )

                viewModel.chooseMaterialData.addMaterial(newMaterial)
                bindingHolder.binding?.mediaList?.adapter?.notifyDataSetChanged()
            }
        }
        // Cleared whether or not a result was taken, so a crop that was left without a result
        // leaves nothing pending for the next resume.
        viewModel.selectedScene = null
    }
}
