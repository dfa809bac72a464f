/*
 * Shows the device's photos in a three-column grid and lets the user toggle each one as a chosen
 * material. Once the view exists, it shows a loading view and asks the presenter to load the list.
 * The first callback hands the list to the adapter, and the second redraws single cells by index
 * as per-file updates arrive. Selection lives in the view model's chooseMaterialData and is keyed
 * by media uri. The adapter calls back into onItemClicked and isSelected, so every rebind reads
 * the current selection.
 */
package tv.solrozo.main.create.choosematerial.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.create.databinding.CreateChooseMaterialLocalPhotoFragmentBinding
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.MaterialType
import tv.solrozo.main.io.MediaFile

class ChooseMaterialLocalPhotoFragment :
    NoneArgumentsScreenFragment<ChooseMaterialLocalPhotoViewModel, ChooseMaterialLocalPhotoPresenter>() {
    private lateinit var mediaList: RecyclerView

    private lateinit var chooseMaterialLocalPhotoAdapter: ChooseMaterialLocalPhotoAdapter
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateChooseMaterialLocalPhotoFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        mediaList = binding.mediaList
        chooseMaterialLocalPhotoAdapter =
            ChooseMaterialLocalPhotoAdapter(this@ChooseMaterialLocalPhotoFragment)
        // Three columns, scrolling vertically, not reversed.
        val layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
        mediaList.layoutManager = layoutManager
        mediaList.adapter = chooseMaterialLocalPhotoAdapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingView()
        // The first callback can fire twice, once with cached photos and again after the fresh
        // scan, so hideLoadingView and the full redraw may run twice.
        presenter.load(
            {
                hideLoadingView()
                try {
                    // Any throwable from get() becomes a toast instead of escaping the callback,
                    // and the loading view is already hidden either way.
                    chooseMaterialLocalPhotoAdapter.mediaFiles = it.get()
                    chooseMaterialLocalPhotoAdapter.notifyDataSetChanged()
                } catch (throwable: Throwable) {
                    toast(throwable)
                }

            },
            {
                try {
                    // A failed single-file update is dropped silently, leaving that cell as it
                    // was.
                    chooseMaterialLocalPhotoAdapter.notifyItemChanged(it.get().index)
                } catch (throwable: Throwable) {
                }
            }
        )
    }

    override fun isChild(): Boolean {
        return true
    }

    /**
     * Toggles by uri: a uri already chosen is removed, and otherwise a Photo material is built
     * from the file's fields.
     */
    fun onItemClicked(adapter: ChooseMaterialLocalPhotoAdapter, mediaFile: MediaFile) {
        if (viewModel.chooseMaterialData.hasMaterial(mediaFile.uri)) {
            viewModel.chooseMaterialData.removeMaterial(mediaFile.uri)
            chooseMaterialLocalPhotoAdapter.notifyDataSetChanged()
        } else {
            viewModel.chooseMaterialData.addMaterial(
                Material(
                    type = MaterialType.Photo,
                    uri = mediaFile.uri,
                    extName = mediaFile.extName,
                    cacheFilePath = mediaFile.thumbnail.path,
                    width = mediaFile.width,
                    height = mediaFile.height
                )
            )
            chooseMaterialLocalPhotoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Checks by uri, so two entries sharing a uri always show the same state.
     */
    fun isSelected(adapter: ChooseMaterialLocalPhotoAdapter, mediaFile: MediaFile): Boolean {
        return viewModel.chooseMaterialData.hasMaterial(mediaFile.uri)
    }


}
