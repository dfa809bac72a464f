/*
 * Shows a three-column grid of collection scenes, pages in more as the user scrolls, and lets the
 * user toggle scenes as chosen materials. Picking an unselected scene downloads its video to a
 * local path, stores it as the view model's cropping scene and opens the crop screen. On return,
 * onResume turns the crop result into a video material. Selection is keyed on the file Uri of the
 * scene's local path, so onItemClicked and isSelected must derive it the same way.
 */
package tv.solrozo.main.create.choosematerial.collection

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.component.getLocalPath
import tv.solrozo.main.create.cropvideo.CropVideoArguments
import tv.solrozo.main.create.cropvideo.CropVideoFragment
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.databinding.CreateChooseMaterialCollectionFragmentBinding
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.MaterialType

class ChooseMaterialCollectionFragment :
    NoneArgumentsScreenFragment<ChooseMaterialCollectionViewModel, ChooseMaterialCollectionPresenter>() {
    private lateinit var mediaList: RecyclerView
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var chooseMaterialCollectionAdapter: ChooseMaterialCollectionAdapter

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateChooseMaterialCollectionFragmentBinding.inflate(inflater, container, false)
        mediaList = binding.mediaList
        layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        chooseMaterialCollectionAdapter = ChooseMaterialCollectionAdapter(this)
        mediaList.layoutManager = layoutManager
        mediaList.adapter = chooseMaterialCollectionAdapter
        mediaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Nothing is paged until a refresh has delivered scenes; without this guard an
                // empty list would make the threshold below negative, so any scroll would trigger
                // a load.
                if (viewModel.scenes.isEmpty()) {
                    return
                }
                // Load more scenes once the last visible item is within the final 10
                if (layoutManager.findLastVisibleItemPosition() > viewModel.scenes.size - 10) {
                    // Example: with 50 scenes, a last visible position of 41 exceeds 40 and starts
                    // a load. A non-null callback value is an error shown as a toast; null means
                    // success, and the adapter then takes the updated list.
                    presenter.loadMoreScene {
                        if (it != null) {
                            toast(it)
                        } else {
                            notifyDataSetChange()
                        }
                    }
                }
            }
        })

        refresh()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // croppingScene is set only after a successful download in onItemClicked, so a crop result
        // is only turned into a material for the scene that was sent to the crop screen.
        viewModel.croppingScene?.let { cropping ->
            val result = getResultData(CropVideoFragment::class.java) as CropVideoResult?
            if (result != null) {
                // When the crop result has no crop rectangle, all four scale fields become -1.
                val newMaterial = Material(
                    MaterialType.Video,
                    result.videoUri,
                    null,
                    logoUrl = cropping.scene.logo_url,
                    rotate = result.rotate,
                    scaleX = result.cropRect?.left ?: -1,
                    scaleY = result.cropRect?.top ?: -1,
                    scaleWidth = result.cropRect?.width ?: -1,
                    scaleHeight = result.cropRect?.height ?: -1,
                    start = result.start,
                    end = result.end,
                    cutDuration = result.duration,
                    duration = result.videoDuration,
                    sceneInfo = cropping.scene.toSceneInfo(),
                    width = result.width,
                    height = result.height
                )
                viewModel.chooseMaterialData.addMaterial(newMaterial)
                chooseMaterialCollectionAdapter.notifyDataSetChanged()
            }
        }
        // Cleared whether or not a result arrived, so a cancelled crop or a later resume cannot
        // add a material for a stale scene.
        viewModel.croppingScene = null
    }

    private fun refresh() {
        showLoadingView()
        // The loading view is hidden before the outcome is handled, so it goes away on both error
        // and success.
        presenter.refreshScene({
            hideLoadingView()
            if (it != null) {
                toast(it)
            } else {
                notifyDataSetChange()
            }
        }, true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The list is reloaded each time the fragment becomes visible again; hiding it does
        // nothing.
        if (!hidden) refresh()
    }

    /**
     * Hands the adapter the view model's current scene list and redraws the whole grid; both
     * paging and refresh use this after success.
     */
    internal fun notifyDataSetChange() {
        val chooseMaterialCollectionAdapter = chooseMaterialCollectionAdapter
        chooseMaterialCollectionAdapter.scenes = viewModel.scenes
        chooseMaterialCollectionAdapter.notifyDataSetChanged()
    }

    override val isChild: Boolean
        get() = true

    fun onItemClicked(adapter: ChooseMaterialCollectionAdapter, scene: VideoItem) {
        val uri = Uri.fromFile(scene.scene.getLocalPath())
        // Clicking an already chosen scene removes it at once, with no download and no crop
        // screen.
        if (viewModel.chooseMaterialData.hasMaterial(uri)) {
            viewModel.chooseMaterialData.removeMaterial(uri)
            chooseMaterialCollectionAdapter.notifyDataSetChanged()
        } else {
            showLoadingView()
            // The download runs in the view model's coroutine scope, not one tied to this
            // fragment's view.
            viewModel.viewModelScope.launch {
                try {
                    VideoManager.downloadResource(scene.scene.play, scene.scene.getLocalPath())
                    viewModel.croppingScene = scene
                    navigator.pushScreen(
                        CropVideoFragment::class.java, CropVideoArguments(
                            title = viewModel.chooseMaterialData.arguments.title,
                            videoUri = uri,
                            duration = scene.scene.duration,
                            ratio = viewModel.chooseMaterialData.arguments.shape.ratio,
                            leftDuration = viewModel.chooseMaterialData.arguments.leftDuration,
                            scene = scene.scene
                        )
                    )
                } catch (e: Throwable) {
                    // Any failure, from the download or from navigation, ends up here, so
                    // croppingScene stays unset if the download failed.
                    toast(e)
                } finally {
                    // Runs on success and failure alike, so the loading view shown before the
                    // launch is always hidden.
                    hideLoadingView()
                }
            }
        }
    }

    fun isSelected(adapter: ChooseMaterialCollectionAdapter, scene: VideoItem): Boolean {
        // Builds the Uri the same way onItemClicked does, so the adapter's selection state matches
        // what clicking toggles.
        val uri = Uri.fromFile(scene.scene.getLocalPath())
        return viewModel.chooseMaterialData.hasMaterial(uri)
    }
}
