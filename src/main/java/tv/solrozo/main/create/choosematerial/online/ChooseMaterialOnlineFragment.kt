/*
 * Shows a three-column grid of online video scenes that the user can page through, search and pick
 * as materials. The initial refresh, scroll paging and Enter-key search all go through the
 * presenter. On success each one redraws the adapter from viewModel.scenes, and on failure it
 * toasts the error. Tapping an unselected scene downloads it, records it as croppingScene and
 * pushes the crop screen. onResume then turns the crop result and the remembered scene into a
 * video material. Selection is keyed by the file URI of the scene's local path, so tapping a
 * selected scene removes its material instead.
 */
package tv.solrozo.main.create.choosematerial.online

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.AppLog

import kotlinx.coroutines.launch

import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.component.getLocalPath
import tv.solrozo.main.create.cropvideo.CropVideoArguments
import tv.solrozo.main.create.cropvideo.CropVideoFragment
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.databinding.CreateChooseMaterialOnlineFragmentBinding
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.MaterialType

/**
 * The adapter is built with this fragment, and onItemClicked and isSelected take the adapter as an
 * argument but answer only from the view model.
 */
class ChooseMaterialOnlineFragment : NoneArgumentsScreenFragment<ChooseMaterialOnlineViewModel, ChooseMaterialOnlinePresenter>() {
    private lateinit var mediaList : RecyclerView
    private lateinit var searchEditText: EditText
    private lateinit var layoutManager : GridLayoutManager
    private lateinit var chooseMaterialOnlineVideoAdapter : ChooseMaterialOnlineVideoAdapter
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var binding = CreateChooseMaterialOnlineFragmentBinding.inflate(inflater, container, false)
        mediaList = binding.mediaList
        // The grid has three columns, scrolls vertically and is not reversed.
        layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        chooseMaterialOnlineVideoAdapter= ChooseMaterialOnlineVideoAdapter(this)
        mediaList.layoutManager = layoutManager
        mediaList.adapter = chooseMaterialOnlineVideoAdapter
        searchEditText = binding.searchEditText
        mediaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without this guard an empty list would always page: size - 10 is -10, and even a
                // last visible position of -1 exceeds it.
                if (viewModel.scenes.isEmpty()) {
                    return
                }
                // Load the next page once the last visible item is within 10 of the end
                if (layoutManager.findLastVisibleItemPosition() > viewModel.scenes.size - 10) {
                    // With 30 scenes, every scroll callback whose last visible position is 21 or
                    // more requests another page.
                    presenter.loadMoreScene {
                        // A non-null callback argument is an error to toast, and null means the
                        // scenes were updated.
                        if (it != null) {
                            toast(it)
                            return@loadMoreScene
                        }
                        notifyDataSetChange()
                    }
                }
            }
        })
        searchEditText.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)) {
                onSearchButtonClicked()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        refresh()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // croppingScene is set only just before the crop screen is pushed, so a non-null value
        // means this resume follows that screen.
        if (viewModel.croppingScene != null) {
            // With no result, nothing is added, but croppingScene is still cleared below.
            val r = getResultData<CropVideoResult>(CropVideoFragment::class.java)
            if (r != null) {
                val rect = r.cropRect
                viewModel.chooseMaterialData.addMaterial(Material(
                    MaterialType.Video,
                    r.videoUri,
                    logoUrl = viewModel.croppingScene!!.scene.logo_url,
                    rotation = r.rotate,
                    cropRectLeft = rect?.left ?: -1,
                    cropRectTop = rect?.top ?: -1,
                    cropRectWidth = rect?.width ?: -1,
                    cropRectHeight = rect?.height ?: -1,
                    start = r.start,
                    end = r.end,
                    duration = r.duration,
                    videoDuration = r.videoDuration,
                    sceneInfo = viewModel.croppingScene!!.scene.toSceneInfo(),
                    width = r.width,
                    height = r.height,

                ))
                chooseMaterialOnlineVideoAdapter.notifyDataSetChanged()
            }
        }
        // It is cleared on every resume so a later resume cannot reuse an old scene.
        viewModel.croppingScene = null
    }

    private fun refresh() {
        showLoadingView()
        presenter.refreshScene({
            hideLoadingView()
            if (it != null) {
                toast(it)
                return@refreshScene
            }
            notifyDataSetChange()
        }, false)
    }

    private fun onSearchButtonClicked() {
        AppLog.onEventV3("choose_material_online_search_click")
        searchEditText.clearFocus()
        showLoadingView()
        hideKeyboard()
        presenter.searchSecen(searchEditText.text.toString(), {
            hideLoadingView()
            if (it != null) {
                toast(it)
                return@searchSecen
            }
            notifyDataSetChange()
            // A search replaces the list, so the grid returns to its first item.
            layoutManager.scrollToPosition(0)
        })
    }


    /**
     * It hands the full scene list to the adapter and redraws every cell.
     */
    fun notifyDataSetChange() {
        chooseMaterialOnlineVideoAdapter.setScenes(viewModel.scenes)
        chooseMaterialOnlineVideoAdapter.notifyDataSetChanged()
    }

    fun onItemClicked(adapter: ChooseMaterialOnlineVideoAdapter, scene: VideoItem) {
        // This file URI is the same key that isSelected checks, so the tapped cell's highlight
        // follows the material list.
        val localPath = Uri.fromFile(scene.scene.getLocalPath())
        if (viewModel.chooseMaterialData.hasMaterial(localPath)) {
            viewModel.chooseMaterialData.removeMaterial(localPath)
            chooseMaterialOnlineVideoAdapter.notifyDataSetChanged()
        } else {
            showLoadingView()
            // The download runs in the view model's scope, not the view's.
            viewModel.viewModelScope.launch {
                try {
                    // The download finishes before the push because the crop screen receives the
                    // local file URI, not the remote one.
                    VideoManager.downloadResource(scene.scene.play, scene.scene.getLocalPath())
                    // This is set before the push so onResume can pair the crop result with this
                    // scene.
                    viewModel.croppingScene = scene
                    navigator.pushScreen(
                        CropVideoFragment::class.java,
                        CropVideoArguments(
                            title = viewModel.chooseMaterialData.arguments.title,
                            videoUri = localPath,
                            videoDuration = scene.scene.duration,
                            frameRate = viewModel.chooseMaterialData.arguments.shape.ratio,
                            leftDuration = viewModel.chooseMaterialData.arguments.leftDuration,
                            video = scene.scene,
                        )
                    )
                } catch (e: Throwable) {
                    toast(e)
                } finally {
                    // The loading view is hidden after success and after failure alike.
                    hideLoadingView()
                }
            }
        }
    }

    fun isSelected(adapter: ChooseMaterialOnlineVideoAdapter, scene: VideoItem): Boolean {
        return viewModel.chooseMaterialData.hasMaterial(Uri.fromFile(scene.scene.getLocalPath()))
    }

    override fun isChild(): Boolean {
        return true
    }
}
