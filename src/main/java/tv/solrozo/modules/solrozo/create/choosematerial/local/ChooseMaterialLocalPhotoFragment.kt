/*
 * Shows the device's photos in a three-column grid and lets the user choose them as materials in
 * the shared chooseMaterialData held by the view model. Tapping a photo that is already chosen
 * removes it by uri. Tapping an unchosen photo stores it as selectedFile and opens
 * CropPhotoFragment. The crop result comes back through onResult and becomes a Material that
 * combines the crop output with the stored file's metadata, so selectedFile must be set before the
 * crop page returns, and it is cleared after every result. loadPhotos gives the presenter two
 * callbacks: one replaces the adapter's whole list and the other refreshes one item by index.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.media.MediaFile
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.crop.CropPhotoArguments
import tv.solrozo.modules.solrozo.create.crop.CropPhotoFragment
import tv.solrozo.modules.solrozo.create.crop.CropPhotoResult
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialLocalPhotoFragmentBinding

class ChooseMaterialLocalPhotoFragment : NoneArgumentsScreenFragment<ChooseMaterialLocalPhotoViewModel, ChooseMaterialLocalPhotoPresenter>() {
    /**
     * Callbacks that can arrive at any time reach the view only through hasBinding or the nullable
     * binding, never by assuming a view exists.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseMaterialLocalPhotoFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is registered with the holder so that later methods can reach mediaList
        // through it.
        val binding = SolrozoCreateChooseMaterialLocalPhotoFragmentBinding.inflate(inflater, container, false).also {
            bindingHolder.setBinding(it)
        }
        binding.mediaList.layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
        // The adapter starts from viewModel.mediaFiles, so a recreated view shows the list already
        // held in the view model before any reload; loadPhotos later replaces adapter.mediaFiles
        // directly.
        binding.mediaList.adapter = ChooseMaterialLocalPhotoAdapter(this, viewModel.mediaFiles)
        return binding.root
    }

    override fun isSwipeBackEnabled(): Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is keyed by the CropPhotoFragment class, so each result from the crop page
        // is routed to addCroppedMaterial.
        onResult<CropPhotoResult>(CropPhotoFragment::class.java) { result ->
            addCroppedMaterial(result)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addCroppedMaterial(result: CropPhotoResult) {
        // If no file is stored, the result adds nothing. selectedFile is reset in either case, so
        // a later result cannot pick up a stale file.
        val selectedFile = viewModel.selectedFile
        if (selectedFile != null) {
            // The uri and rotate come from the crop result, while the extension, thumbnail, size
            // and orientation come from the stored file. When cropRect is null, left, top, width
            // and height are each -1.
            val material = Material(
                type = MaterialType.Photo,
                uri = result.videoUri,
                selectedFile.extName,
                selectedFile.thumbnail.path,
                rotate = result.rotate,
                result.cropRect?.left ?: -1,
                result.cropRect?.top ?: -1,
                result.cropRect?.width ?: -1,
                result.cropRect?.height ?: -1,
                width = selectedFile.width,
                height = selectedFile.height,
                sandBox = false,
                orientation = selectedFile.orientation,
            )
            viewModel.chooseMaterialData.addMaterial(material)
            // The whole grid is refreshed because the chosen set can change which cells show as
            // selected.
            bindingHolder.binding?.mediaList?.adapter?.notifyDataSetChanged()
        }
        viewModel.selectedFile = null
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadPhotos() {
        showLoading()
        presenter.loadPhotos(
            {
                // The loading indicator is hidden before the result is checked, so it goes away on
                // both success and failure.
                hideLoading()
                // On a failed Result, getOrThrow throws inside runCatching, and the error reaches
                // showError. Without a binding, the list is not applied to any adapter.
                runCatching {
                    if (bindingHolder.hasBinding()) {
                        (bindingHolder.requireBinding().mediaList.adapter as ChooseMaterialLocalPhotoAdapter).also { adapter ->
                            adapter.mediaFiles = it.getOrThrow()
                            adapter.notifyDataSetChanged()
                        }
                    }
                }.onFailure {
                    showError(it)
                }
            },
            {
                runCatching {
                    // Each update uses its index as the adapter position, so that index must match
                    // the file's place in the current list. Failures here are swallowed silently.
                    bindingHolder.binding?.mediaList?.adapter?.notifyItemChanged(it.getOrThrow().index)
                }
            },
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onPhotoClick(adapter: ChooseMaterialLocalPhotoAdapter, mediaFile: MediaFile) {
        val chooseMaterialData = viewModel.chooseMaterialData
        // Selection is keyed by uri, so tapping a chosen photo deselects it without opening the
        // crop page.
        if (chooseMaterialData.hasMaterial(mediaFile.uri)) {
            chooseMaterialData.removeMaterial(mediaFile.uri)
            adapter.notifyDataSetChanged()
        } else {
            // When isAddMaterial is false, a toast is shown and the crop page is not opened.
            if (!chooseMaterialData.isAddMaterial()) {
                showToast("\u4e00\u6b21\u6700\u591a\u6dfb\u52a03\u4e2a\u7d20\u6750")
                return
            }
            // This must be set before the crop page opens, because addCroppedMaterial reads it
            // when the result arrives.
            viewModel.selectedFile = mediaFile
            // Rotated photos are cropped with width and height swapped
            if (mediaFile.orientation == 90 || mediaFile.orientation == 270) {
                // For a 4000x3000 file with orientation 90, the crop page receives width 3000 and
                // height 4000.
                PageNavigator.openFragmentIn(
                    navigator,
                    CropPhotoFragment::class.java,
                    CropPhotoArguments(
                        mediaFile.uri,
                        chooseMaterialData.arguments.shape.ratio,
                        mediaFile.height,
                        mediaFile.width,
                        rotate = 0,
                    ),
                )
            } else {
                PageNavigator.openFragmentIn(
                    navigator,
                    CropPhotoFragment::class.java,
                    CropPhotoArguments(
                        mediaFile.uri,
                        chooseMaterialData.arguments.shape.ratio,
                        mediaFile.width,
                        mediaFile.height,
                        rotate = 0,
                    ),
                )
            }
        }
    }

    /**
     * A photo counts as selected when its uri is present in the shared chooseMaterialData.
     */
    fun isPhotoSelected(adapter: ChooseMaterialLocalPhotoAdapter, mediaFile: MediaFile): Boolean {
        return viewModel.chooseMaterialData.hasMaterial(mediaFile.uri)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addPhotoMaterial(adapter: ChooseMaterialLocalPhotoAdapter, mediaFile: MediaFile) {
        val chooseMaterialData = viewModel.chooseMaterialData
        if (chooseMaterialData.hasMaterial(mediaFile.uri)) {
            chooseMaterialData.removeMaterial(mediaFile.uri)
            adapter.notifyDataSetChanged()
        } else {
            if (!chooseMaterialData.isAddMaterial()) {
                showToast("\u4e00\u6b21\u6700\u591a\u6dfb\u52a03\u4e2a\u7d20\u6750")
            } else {
                val material = Material(
                    type = MaterialType.Photo,
                    uri = mediaFile.uri,
                    mediaFile.extName,
                    mediaFile.thumbnail.path,
                    width = mediaFile.width,
                    height = mediaFile.height,
                    sandBox = false,
                    orientation = mediaFile.orientation,
                )
                chooseMaterialData.addMaterial(material)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
