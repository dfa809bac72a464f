/*
 * Shows device media files in a list and lets the user pick items into the view model's shared
 * chooseGalleryMaterialData, turning each pick into a Material record. A load goes from
 * loadMaterials to the presenter, whose two callbacks fill the adapter or redraw one row. A load
 * asked for before the view exists is flagged in needsLoad and replayed in onResume. Row clicks,
 * toggle-button clicks and crop results all change the selection, redraw the whole list and tell a
 * ChooseGalleryMaterialFragment parent, if there is one, which type changed.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaFileType
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.crop.CropPhotoFragment
import tv.solrozo.modules.solrozo.create.crop.CropPhotoResult
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryChooseMaterialAllFragmentBinding

/**
 * The fragment keeps no selection of its own: rows come from viewModel.mediaFiles or the
 * presenter, and selection lives in viewModel.chooseGalleryMaterialData, which the adapter reads
 * back through isSelected and indexOf.
 */
internal class ChooseGalleryMaterialChildFragment : BaseScreenFragment<ChooseGalleryMaterialChildArguments, ChooseGalleryMaterialChildViewModel, ChooseGalleryMaterialChildPresenter>() {
    private val binding: ViewBindingHolder<SolrozoGalleryChooseMaterialAllFragmentBinding> = ViewBindingHolder(this)
    /**
     * Built once per fragment instance in init, then attached to each newly inflated view in
     * onCreateContentView.
     */
    private val galleryAdapter: ChooseGalleryMaterialAdapter

    // Set when a load was requested before the view was ready; retried in onResume
    private var needsLoad = false

    init {
        // The function references let the adapter ask, for each row, whether its file is selected
        // and where it sits in the selection, both looked up by uri.
        galleryAdapter = ChooseGalleryMaterialAdapter(::isSelected, ::indexOf).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) ?: return@setOnItemClickListener
                toggleMediaSelection(adapter, item)
            }
            // A tap on the row's selected_toggle_button takes its own path; a tap anywhere else on
            // the row goes through toggleMediaSelection.
            addOnItemChildClickListener(R.id.selected_toggle_button) { adapter, view, position ->
                val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
                toggleMediaSelectionLimited(
                    adapter,
                    item
                )
            }
        }
    }

    fun loadMaterials() {
        // Before onCreateContentView has run there is no list to fill, so the request is only
        // flagged, and onResume calls back here later.
        if (!isViewCreated()) {
            needsLoad = true
            return
        }

        showLoading()
        // The first callback receives the full list; the second receives single-item updates that
        // may arrive afterwards.
        presenter.loadMaterials(this::onMaterialsLoaded, this::onMaterialUpdated)
    }

    private fun onMaterialsLoaded(result: Result<List<MediaFile>, Throwable>) {
        // Runs before the try so the loading indicator clears on both success and failure.
        hideLoading()
        try {
            if (binding.hasBinding()) {
                // getOrThrow throws the error carried by a failed result; the catch below sends it
                // to showError.
                val adapter = binding.requireBinding().mediaList.adapter
                (adapter as ChooseGalleryMaterialAdapter).submitList(result.getOrThrow())

            } else {
                // The view went away before the result arrived, so the list is dropped and a new
                // load is flagged for the next onResume.
                needsLoad = true
            }
        } catch (error: Throwable) {
            showError(error)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onMaterialUpdated(result: Result<UpdatedMediaFile, Throwable>) {
        try {
            // Only the row at the update's index is redrawn; a missing binding, missing adapter or
            // failed result leaves the list unchanged.
            binding.getBinding()?.mediaList?.adapter?.notifyItemChanged(result.getOrThrow().index)
        } catch (e: Throwable) {
        }
    }

    /**
     * Toggles by uri: a selected file is removed, and an unselected one is added only if
     * isAddMaterial allows it. Otherwise a toast citing a 60-item limit is shown and nothing
     * changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleMediaSelection(adapter: BaseQuickAdapter<MediaFile, *>, mediaFile: MediaFile) {
        // 从素材选择列表中查找当前素材的 指针引用 uri
        if (viewModel.chooseGalleryMaterialData.hasMaterial(mediaFile.uri)) {
            // 移除素材
            viewModel.chooseGalleryMaterialData.removeMaterial(mediaFile.uri)

        } else {
            if (!viewModel.chooseGalleryMaterialData.isAddMaterial()) {
                showToast("一次最多添加60个素材")
                return
            }

            // 加入素材
            val material = if (mediaFile.type == MediaFileType.Photo) {
                // Photo materials carry orientation and no duration fields.
                Material(
                    MaterialType.Photo,
                    mediaFile.uri,
                    extName = mediaFile.extName,
                    mediaFile.thumbnail.path,
                    width = mediaFile.width,
                    height = mediaFile.height,
                    sandBox = false,
                    orientation = mediaFile.orientation
                )
            } else {
                // The file's duration is divided by 1000.0 into a Double, so 2500 becomes 2.5, and
                // that value fills both duration and videoDuration.
                val duration = mediaFile.duration / 1000.0
                Material(
                    MaterialType.Video,
                    mediaFile.uri,
                    extName = mediaFile.extName,
                    mediaFile.thumbnail.path,
                    duration = duration,
                    videoDuration = duration,
                    width = mediaFile.width,
                    height = mediaFile.height,
                    sandBox = false
                )
            }

            viewModel.chooseGalleryMaterialData.addMaterial(material)
        }

        // Every row's selected mark and index come from the shared selection data, so the whole
        // list is redrawn rather than one row.
        adapter.notifyDataSetChanged()
        (parentFragment as? ChooseGalleryMaterialFragment)?.onMaterialsChanged(viewModel.arguments.type)
    }

    /**
     * Same add/remove logic as toggleMediaSelection, reached from the toggle button and with its
     * own toast text.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleMediaSelectionLimited(adapter: BaseQuickAdapter<MediaFile, *>, mediaFile: MediaFile) {
        // 从素材选择列表中查找当前素材的 指针引用 uri
        if (viewModel.chooseGalleryMaterialData.hasMaterial(mediaFile.uri)) {
            // 移除素材
            viewModel.chooseGalleryMaterialData.removeMaterial(mediaFile.uri)

        } else {
            if (!viewModel.chooseGalleryMaterialData.isAddMaterial()) {
                showToast("最多添加60个素材")
                return
            }

            // 加入素材
            val material = if (mediaFile.type == MediaFileType.Photo) {
                Material(
                    MaterialType.Photo,
                    mediaFile.uri,
                    extName = mediaFile.extName,
                    mediaFile.thumbnail.path,
                    width = mediaFile.width,
                    height = mediaFile.height,
                    sandBox = false,
                    orientation = mediaFile.orientation
                )
            } else {
                val duration = mediaFile.duration / 1000.0
                Material(
                    MaterialType.Video,
                    mediaFile.uri,
                    extName = mediaFile.extName,
                    mediaFile.thumbnail.path,
                    duration = duration,
                    videoDuration = duration,
                    width = mediaFile.width,
                    height = mediaFile.height,
                    sandBox = false
                )
            }

            viewModel.chooseGalleryMaterialData.addMaterial(material)
        }

        adapter.notifyDataSetChanged()
        (parentFragment as? ChooseGalleryMaterialFragment)?.onMaterialsChanged(viewModel.arguments.type)
    }

    private fun indexOf(file: MediaFile): Int {
        return viewModel.chooseGalleryMaterialData.indexOf(file.uri)
    }

    private fun isSelected(file: MediaFile): Boolean {
        return viewModel.chooseGalleryMaterialData.hasMaterial(file.uri)
    }

    /**
     * Lets outside callers redraw every row after the shared selection has been changed somewhere
     * other than this fragment.
     */
    fun refreshAdapter() {
        galleryAdapter.notifyDataSetChanged()
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override val fragmentBackgroundColor: Int? get() = Color.parseColor("#0D0D13")

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding is made for each view creation. Seeding the adapter with
        // viewModel.mediaFiles means a recreated view shows rows again before any reload.
        binding.setBinding(SolrozoGalleryChooseMaterialAllFragmentBinding.inflate(inflater, container, false))
        binding.requireBinding().mediaList.adapter = galleryAdapter
        galleryAdapter.submitList(viewModel.mediaFiles)

        return binding.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so results coming back from the two crop screens reach
        // addCroppedPhoto and addCroppedVideo.
        onResult<CropPhotoResult>(CropPhotoFragment::class.java) { result -> addCroppedPhoto(result) }
        onResult<CropVideoResult>(CropVideoFragment::class.java) { result -> addCroppedVideo(result) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addCroppedVideo(result: CropVideoResult) {
        // Nothing happens unless viewModel.selectedFile is set; without it the crop result is
        // ignored.
        viewModel.selectedFile?.let { file ->
            val cropInfo = result.cropInfo
            // When rect is null, left, top, width and height are all passed as -1.
            val crop = cropInfo.rect

            // The uri, size and full duration come from the crop result, while extName and
            // thumbnail come from the original file. The duration is cropInfo.duration as a
            // Double, falling back to the full video duration when it is null.
            val material = Material(
                MaterialType.Video,
                result.videoInfo.uri,
                extName = file.extName,
                file.thumbnail.path,
                rotate = cropInfo.rotate,
                crop?.left ?: -1,
                crop?.top ?: -1,
                crop?.width ?: -1,
                crop?.height ?: -1,
                cropInfo.start,
                end = cropInfo.end,
                duration = cropInfo.duration?.toDouble() ?: result.videoInfo.duration,
                result.videoInfo.duration,
                width = result.videoInfo.width,
                height = result.videoInfo.height,
                sandBox = false,
                videoWidth = result.videoInfo.width,
                videoHeight = result.videoInfo.height
            )

            viewModel.chooseGalleryMaterialData.addMaterial(material)
            binding.getBinding()?.mediaList?.adapter?.notifyDataSetChanged()
            // Clearing selectedFile means a repeated crop result for the same file adds nothing
            // more.
            viewModel.selectedFile = null

            (parentFragment as? ChooseGalleryMaterialFragment)?.onMaterialsChanged(viewModel.arguments.type)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addCroppedPhoto(result: CropPhotoResult) {
        viewModel.selectedFile?.let { file ->
            val crop = result.cropRect

            // Uses result.videoUri as the uri, but width, height and orientation from the original
            // file, not from the crop rect.
            val material = Material(
                MaterialType.Photo,
                result.videoUri,
                extName = file.extName,
                file.thumbnail.path,
                rotate = result.rotate,
                crop?.left ?: -1,
                crop?.top ?: -1,
                crop?.width ?: -1,
                crop?.height ?: -1,
                width = file.width,
                height = file.height,
                sandBox = false,
                orientation = file.orientation
            )

            viewModel.chooseGalleryMaterialData.addMaterial(material)
            binding.getBinding()?.mediaList?.adapter?.notifyDataSetChanged()
            viewModel.selectedFile = null

            (parentFragment as? ChooseGalleryMaterialFragment)?.onMaterialsChanged(viewModel.arguments.type)
        }
    }

    override fun onResume() {
        super.onResume()

        if (needsLoad) {
            // The flag is cleared first; if the view is still missing, loadMaterials sets it
            // again.
            needsLoad = false
            loadMaterials()
        }
    }
}
