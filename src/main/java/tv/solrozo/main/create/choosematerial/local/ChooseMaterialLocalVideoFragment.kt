/*
 * Shows the device's videos in a three-column grid and lets the user add each one to, or drop it
 * from, the selection shared with ChooseMaterialFragment. The presenter fills the list through two
 * callbacks: one replaces the whole list and the other refreshes a single row by index. Picking an
 * unselected video saves it in the view model as croppingMedia and pushes the crop screen. The
 * next onResume turns any crop result into a video Material and then clears croppingMedia. Tapping
 * a selected video removes it by uri and does not open the crop screen.
 */
package tv.solrozo.main.create.choosematerial.local

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File

import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.create.cropvideo.CropVideoArguments
import tv.solrozo.main.create.cropvideo.CropVideoFragment
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.databinding.CreateChooseMaterialLocalVideoFragmentBinding
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.MaterialType
import tv.solrozo.main.io.MediaFile

public class ChooseMaterialLocalVideoFragment : NoneArgumentsScreenFragment<ChooseMaterialLocalVideoViewModel, ChooseMaterialLocalVideoPresenter>() {
    private lateinit var mediaList: RecyclerView

    private lateinit var chooseMaterialLocalVideoAdapter: ChooseMaterialLocalVideoAdapter

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?,
                                     savedInstanceState: Bundle?): View {
        val binding = CreateChooseMaterialLocalVideoFragmentBinding.inflate(
                inflater, container, false)
        mediaList = binding.mediaList
        chooseMaterialLocalVideoAdapter = ChooseMaterialLocalVideoAdapter(this)
        val layoutManager = GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false)
        mediaList.layoutManager = layoutManager
        mediaList.adapter = chooseMaterialLocalVideoAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingView()
        // The list callback can run twice, first with a cached list and then with a fresh scan,
        // and each run replaces the adapter's list. A failed load shows a toast, while a failed
        // row update is silently ignored.
        presenter.load({ result ->
            hideLoadingView()
            try {
                chooseMaterialLocalVideoAdapter.mediaFiles = result.get()
                chooseMaterialLocalVideoAdapter.notifyDataSetChanged()
            } catch (e: Throwable) {
                toast(e)
            }
        }, { result ->
            try {
                chooseMaterialLocalVideoAdapter.notifyItemChanged(result.get().index)
            } catch (e: Throwable) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // croppingMedia is set only in onItemClicked just before the crop screen opens, so a
        // result is read only after a crop attempt. If that screen returned no result, nothing is
        // added.
        viewModel.croppingMedia?.let { croppingMedia ->
            (getResultData(CropVideoFragment::class.java) as CropVideoResult?)?.let { result ->
                viewModel.chooseMaterialData.addMaterial(Material(MaterialType.Video, result.videoUri,
                        croppingMedia.extName, croppingMedia.thumbnail.path, result.rotate,
                        result.cropRect?.left ?: -1,
                        result.cropRect?.top ?: -1,
                        result.cropRect?.width ?: -1,
                        result.cropRect?.height ?: -1,
                        result.start,
                        result.end,
                        result.duration,
                        result.videoDuration,
                        mWidth = result.width,
                        mHeight = result.height))
                chooseMaterialLocalVideoAdapter.notifyDataSetChanged()
            }
        }
        // Cleared on every resume so that a later return from any other screen cannot add the same
        // cropped video a second time.
        viewModel.croppingMedia = null
    }

    override fun isChild(): Boolean = true

    fun onItemClicked(adapter: ChooseMaterialLocalVideoAdapter, mediaFile: MediaFile) {
        if (viewModel.chooseMaterialData.hasMaterial(mediaFile.uri)) {
            viewModel.chooseMaterialData.removeMaterial(mediaFile.uri)
            chooseMaterialLocalVideoAdapter.notifyDataSetChanged()
        } else {
            viewModel.croppingMedia = mediaFile
            // A local file at Material.getPath for this uri and extension is used when it exists;
            // otherwise the original uri is used. The duration is divided by 1000.0, so 15000
            // becomes 15.0.
            val file = File(Material.getPath(mediaFile.uri, mediaFile.extName))
            navigator.pushScreen(CropVideoFragment::class.java, CropVideoArguments(
                    viewModel.chooseMaterialData.arguments.title,
                    if (file.exists()) Uri.fromFile(file) else mediaFile.uri,
                    mediaFile.duration / 1000.0,
                    viewModel.chooseMaterialData.arguments.shape.ratio,
                    leftDurationSeconds = viewModel.chooseMaterialData.arguments.leftDuration))
        }
    }


    /**
     * Selection is found by the uri's membership in the shared data, so the adapter keeps no
     * selection state of its own.
     */
    fun isSelected(adapter: ChooseMaterialLocalVideoAdapter, mediaFile: MediaFile): Boolean =
            viewModel.chooseMaterialData.hasMaterial(mediaFile.uri)

}
