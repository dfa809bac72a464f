/*
 * Shows the materials of the current vlog segment as a horizontal strip that can be reordered by
 * dragging, and passes taps, removals and drags on to other code. The presenter picks the segment
 * config from shared scoped data. SegmentMaterialAdapter renders that config with one trailing add
 * cell and reports clicks back here through its Callback. EditSegmentMaterialDragCallback reports
 * drags through the drag delegate methods. Removing and reordering go to the
 * EditSegmentMaterialFragmentDelegate, and the notify methods let that delegate refresh the strip
 * afterward, while adding and editing open the material chooser or the crop screen.
 */
package tv.solrozo.main.create.vlog.preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File

import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.create.choosematerial.ChooseMaterialArguments
import tv.solrozo.main.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.main.create.choosematerial.ChooseMaterialTab
import tv.solrozo.main.create.component.EditSegmentMaterialDragCallback
import tv.solrozo.main.create.component.EditSegmentMaterialDragCallbackDelegate
import tv.solrozo.main.create.cropvideo.CropVideoArguments
import tv.solrozo.main.create.cropvideo.CropVideoFragment
import tv.solrozo.main.create.cropvideo.CropVideoResultRect
import tv.solrozo.main.create.databinding.CreateVlogPreviewEditSegmentMaterialFragmentBinding
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig

class EditSegmentMaterialFragment : NoneArgumentsScreenFragment<EditSegmentMaterialViewModel, EditSegmentMaterialPresenter>(), SegmentMaterialAdapter.Callback, EditSegmentMaterialDragCallbackDelegate {
    override fun isChild(): Boolean {
       return true
    }

    /**
     * Receives remove, move and drag-end events; while it is null, removals are dropped and every
     * drag move is refused.
     */
    var delegate: EditSegmentMaterialFragmentDelegate? = null


    private lateinit var materialList: RecyclerView
    private lateinit var materialListAdapter: SegmentMaterialAdapter

    /**
     * The adapter is built from presenter.userConfig, so the presenter's onCreate must already
     * have loaded the scoped data. The ItemTouchHelper wired to this fragment is what enables
     * dragging, gated by canMove and onMove.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreateVlogPreviewEditSegmentMaterialFragmentBinding.inflate(inflater, container, false)
        materialListAdapter = SegmentMaterialAdapter(this, presenter.userConfig, this)
        materialList = binding.materialList
        materialList.layoutManager = LinearLayoutManager(requireActivity()).apply { orientation = LinearLayoutManager.HORIZONTAL }
        materialList.adapter = materialListAdapter
        val itemTouchHelper = ItemTouchHelper(EditSegmentMaterialDragCallback(this)).apply {  attachToRecyclerView(materialList) }


        return binding.root
    }


    /**
     * Re-reads presenter.userConfig, so a changed currentSegmentIndex or a replaced segment config
     * shows up, then rebinds every cell.
     */
    fun notifyDataSetChanged() {
        materialListAdapter.vlogUserSegmentConfig = presenter.userConfig
        materialListAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the given config instead of the presenter's one until the no-argument overload runs
     * again.
     */
    fun notifyDataSetChanged(userSegmentConfig: VLogUserSegmentConfig) {
        materialListAdapter.vlogUserSegmentConfig = userSegmentConfig
        materialListAdapter.notifyDataSetChanged()
    }

    /**
     * The range rebind is needed because each cell's click listeners hold the position it was
     * bound at. For example, after item 1 of 3 is removed, the old item 2 must rebind to answer as
     * index 1, and the add cell shifts too.
     */
    fun notifyItemRemoved(position: Int) {
        materialListAdapter.notifyItemRemoved(position)
        materialListAdapter.notifyItemRangeChanged(0, materialListAdapter.itemCount)
    }

    /**
     * Always opens the chooser on the Local tab, passing the segment title and the work's shape.
     */
    override fun addMaterial(adapter: SegmentMaterialAdapter) {
        navigator.pushScreen(ChooseMaterialFragment::class.java, ChooseMaterialArguments(presenter.title, viewModel.vLogWorkScopedData.work.shape, ChooseMaterialTab.Local))
    }

    /**
     * Only forwards to the delegate; nothing in the list or the adapter changes here.
     */
    override fun removeMaterial(adapter: SegmentMaterialAdapter, userSegmentConfig: VLogUserSegmentConfig, index: Int) {
        delegate?.onRemoveMaterial(this, userSegmentConfig, index)
    }

    override fun editMaterial(adapter: SegmentMaterialAdapter, userSegmentConfig: VLogUserSegmentConfig, index: Int) {
        // A null presenter config ends the tap without navigating.
        val userSegmentConfig = presenter.userConfig ?: return
        val userFile = userSegmentConfig.files[index]
        // Only video files open the crop screen; taps on other file types do nothing.
        if (userFile.type == UserFileType.VIDEO) {
            // The extra map carries the segment index and file index as strings under the keys
            // from EditSegmentMaterialFragmentKt, so both travel with the crop request; a missing
            // crop rect is passed as null.
            navigator.pushScreen(
                CropVideoFragment::class.java,
                CropVideoArguments(
                    presenter.title,
                    Uri.fromFile(File(userFile.path)),
                    userFile.duration,
                    viewModel.vLogWorkScopedData.work.shape.ratio,
                    userFile.getCropRect(viewModel.vLogWorkScopedData.work.shape)?.let { CropVideoResultRect.create(it) },
                    userFile.rotate,
                    userFile.start,
                    userFile.end,
                    mapOf(
                        EDIT_MATERIAL_SEGMENT_INDEX_KEY to viewModel.vLogWorkScopedData.currentSegmentIndex.toString(),
                        EDIT_MATERIAL_FILE_INDEX_KEY to index.toString(),
                    )
                )
            )
        }
    }

    /**
     * Limits dragging to real files: the trailing add cell sits at index files.size, so it can
     * never be picked up, and with no config nothing moves.
     */
    override fun canMove(dragCallback: EditSegmentMaterialDragCallback, position: Int): Boolean {
        val userSegmentConfig = presenter.userConfig ?: return false
        return position < userSegmentConfig.files.size
    }

    /**
     * The cell moves on screen only when the delegate returns true, which keeps the view in step
     * with the data; with no delegate the result is false and the drag is refused.
     */
    override fun onMove(dragCallback: EditSegmentMaterialDragCallback, fromPosition: Int, toPosition: Int): Boolean {
        return delegate?.onMoveMaterial(this, fromPosition, toPosition)?.also {
            if (it) {
                materialListAdapter.notifyItemMoved(fromPosition, toPosition)
            }
        } ?: false
    }

    /**
     * After a drag ends, every cell is rebound so that each listener's captured position matches
     * the new order; then the delegate is told.
     */
    override fun onClear(dragCallback: EditSegmentMaterialDragCallback) {
        materialListAdapter.notifyDataSetChanged()
        delegate?.onDragMaterialClear(this)
    }
}
