/*
 * Shows the device's local videos in a three-column grid and lets the user pick them as materials.
 * The presenter loads the list, and the fragment pushes it into the adapter. Selections are stored
 * in the view model's ChooseMaterialData and keyed by URI, so one video is either in or out. The
 * select button remembers the file in viewModel.selectedFile and opens the crop screen. The crop
 * result, received through the listener registered in onCreate, then becomes a Material. A plain
 * item click adds the whole video with no crop.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.media.MediaFile
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.crop.CropVideoArguments
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsVideoInfo
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialLocalVideoFragmentBinding

class ChooseMaterialLocalVideoFragment : NoneArgumentsScreenFragment<ChooseMaterialLocalVideoViewModel, ChooseMaterialLocalVideoPresenter>() {
    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseMaterialLocalVideoFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(SolrozoCreateChooseMaterialLocalVideoFragmentBinding.inflate(inflater, container, false))
        // Three columns, scrolling vertically.
        bindingHolder.requireBinding().mediaList.layoutManager = GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false)
        // The adapter starts with whatever list the view model already holds, which may be empty;
        // loadVideos later replaces adapter.mediaFiles with the loaded list.
        bindingHolder.requireBinding().mediaList.adapter = ChooseMaterialLocalVideoAdapter(this, viewModel.mediaFiles)

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Crop results from CropVideoFragment come back here and go to addCropResult, which relies
        // on viewModel.selectedFile having been set by onSelectClick.
        this.onResult<CropVideoResult>(CropVideoFragment::class.java) {
            addCropResult(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadVideos() {
        showLoading()

        // The first callback can fire twice: once with the activity-cached list and again after
        // the scan finishes. The second reports single-file updates.
        presenter.loadMedia(
            { result ->
                this.hideLoading()
                try {
                    // The list is only applied while a binding is held, so a result that arrives
                    // with no view is dropped.
                    if (this@ChooseMaterialLocalVideoFragment.bindingHolder.hasBinding()) {
                        val adapter = this@ChooseMaterialLocalVideoFragment.bindingHolder.requireBinding().mediaList.adapter as ChooseMaterialLocalVideoAdapter
                        // getOrThrow throws for an error result, which lands in the catch below
                        // and is shown with showError.
                        adapter.mediaFiles = result.getOrThrow()
                        adapter.notifyDataSetChanged()
                    }
                }
                catch (t: Throwable) {
                    showError(t)
                }
            },
            { result ->
                try {
                    // The update carries the position of the changed file, so only that cell is
                    // redrawn; failures here are ignored.
                    bindingHolder.binding?.mediaList?.adapter?.notifyItemChanged(result.getOrThrow().index)
                }
                catch (_: Throwable) {
                }
            }
        )
    }

    fun isMaterialSelected(adapter: ChooseMaterialLocalVideoAdapter, mediaFile: MediaFile): Boolean {
        // Selection is decided only by URI in the shared ChooseMaterialData, not by the adapter
        // passed in.
        return viewModel.chooseMaterialData.hasMaterial(mediaFile.uri)
    }

    fun addCropResult(result: CropVideoResult) {
        val selectedFile = viewModel.selectedFile
        // With no remembered file, such as a crop result arriving without a prior select, nothing
        // is added, but the field is still cleared below.
        if (selectedFile != null) {
            // The crop rectangle fields fall back to -1 each when the crop has no rect. Duration
            // uses the cropped duration if present, otherwise the full video duration, which is
            // also passed as the second duration value.
            val material = Material(
                MaterialType.Video,
                result.videoInfo.uri,
                selectedFile.extName,
                selectedFile.thumbnail.path,
                result.cropInfo.rotate,
                result.cropInfo.rect?.left ?: -1,
                result.cropInfo.rect?.top ?: -1,
                result.cropInfo.rect?.width ?: -1,
                result.cropInfo.rect?.height ?: -1,
                result.cropInfo.start,
                result.cropInfo.end,
                result.cropInfo.duration ?: result.videoInfo.duration,
                result.videoInfo.duration,
                width = result.videoInfo.width,
                height = result.videoInfo.height,
                sandBox = false,
                videoWidth = result.videoInfo.width,
                videoHeight = result.videoInfo.height
            )
            viewModel.chooseMaterialData.addMaterial(material)

            // Redraws the whole grid, since the selection state of every visible cell may change.
            bindingHolder.binding?.mediaList?.adapter?.notifyDataSetChanged()
        }

        // Clears the pending file so a later crop result cannot reuse it.
        viewModel.selectedFile = null
    }

    // Toggles the selection; a new selection first goes through the crop screen
    @SuppressLint("NotifyDataSetChanged")
    fun onSelectClick(adapter: ChooseMaterialLocalVideoAdapter, mediaFile: MediaFile) {
        // A video that is already selected is removed at once, with no crop step.
        if (viewModel.chooseMaterialData.hasMaterial(mediaFile.uri)) {
            viewModel.chooseMaterialData.removeMaterial(mediaFile.uri)
            bindingHolder.binding?.mediaList?.adapter?.notifyDataSetChanged()

        } else {
            // isAddMaterial returning false means the selection is full, so the user gets a toast
            // and nothing is opened.
            if (!viewModel.chooseMaterialData.isAddMaterial()) {
                showToast("一次最多添加3个素材")
                return
            }

            // Remembered so addCropResult can take the extension and thumbnail that the crop
            // result does not carry.
            viewModel.selectedFile = mediaFile

            PageNavigator.openFragmentIn(navigator, CropVideoFragment::class.java, CropVideoArguments(
                title = viewModel.chooseMaterialData.arguments.title,
                videoInfo = CropVideoArgumentsVideoInfo(
                    uri = mediaFile.uri,
                    duration = mediaFile.duration / 1000.0
                ),
                leftDuration = viewModel.chooseMaterialData.arguments.leftDuration,
                cropRatio = viewModel.chooseMaterialData.arguments.shape.ratio,
            ))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onItemClick(adapter: ChooseMaterialLocalVideoAdapter, mediaFile: MediaFile) {
        // Same toggle as onSelectClick, but a new pick is added directly.
        if (viewModel.chooseMaterialData.hasMaterial(mediaFile.uri)) {
            viewModel.chooseMaterialData.removeMaterial(mediaFile.uri)
            bindingHolder.binding?.mediaList?.adapter?.notifyDataSetChanged()
        } else {
            if (!viewModel.chooseMaterialData.isAddMaterial()) {
                showToast("一次最多添加3个素材")
                return
            }

            // No crop values are passed, so the Material keeps its defaults for rotation, rect and
            // start/end. Duration and videoDuration are both the full length divided by 1000.0.
            val material = Material(
                MaterialType.Video,
                mediaFile.uri,
                mediaFile.extName,
                mediaFile.thumbnail.path,
                duration = mediaFile.duration / 1000.0,
                videoDuration = mediaFile.duration / 1000.0,
                width = mediaFile.width,
                height = mediaFile.height,
                sandBox = false
            )
            viewModel.chooseMaterialData.addMaterial(material)

            bindingHolder.binding?.mediaList?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
