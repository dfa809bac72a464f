/*
 * Edits the media files of the current segment through a horizontal, drag-sortable list, a score
 * readout and an auto-fill button. Adding opens ChooseMaterialFragment, and editing a video opens
 * CropVideoFragment; both are pushed through the navigator with the presenter's lyrics and the
 * config's leftSeconds. Remove, move, drag end and auto fill are handed to `delegate`, which owns
 * the changes to presenter.userConfig. notifyDataSetChanged, notifyScoreChanged and
 * notifyItemRemoved are the entry points that bring the list and the score animation back in line
 * with that config after it changes.
 */
package tv.solrozo.main.create.mv.preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.AppLog
import java.io.File
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.create.choosematerial.ChooseMaterialArguments
import tv.solrozo.main.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.main.create.component.EditSegmentMaterialDragCallback
import tv.solrozo.main.create.component.EditSegmentMaterialDragCallbackDelegate
import tv.solrozo.main.create.cropvideo.CropVideoArguments
import tv.solrozo.main.create.cropvideo.CropVideoFragment
import tv.solrozo.main.create.cropvideo.CropVideoResultRect
import tv.solrozo.main.create.databinding.CreateMvPreviewEditSegmentMaterialFragmentBinding
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.mv.model.MVUserSegmentConfig

class EditSegmentMaterialFragment :
    NoneArgumentsScreenFragment<EditSegmentMaterialViewModel, EditSegmentMaterialPresenter>(),
    SegmentMaterialAdapter.Callback,
    EditSegmentMaterialDragCallbackDelegate {

    /**
     * While this is null, remove, drag-clear and auto fill do nothing, and onMove reports failure,
     * so no item moves.
     */
    var delegate: EditSegmentMaterialFragmentDelegate? = null
    private lateinit var materialList: RecyclerView
    private lateinit var materialListAdapter: SegmentMaterialAdapter

    private lateinit var scoreView : ScoreView
    private lateinit var scoreTextView: TextView
    private lateinit var scoreAnimation : ScorePropertyAnimation

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = CreateMvPreviewEditSegmentMaterialFragmentBinding.inflate(inflater, container, false)

        // This fragment is both the adapter's Callback and its first argument; the config passed
        // here is replaced later through setMvUserSegmentConfig.
        materialListAdapter = SegmentMaterialAdapter(this, presenter.userConfig, this)
        materialList = root.materialList
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        materialList.let {
            it.layoutManager = linearLayoutManager
            it.adapter = materialListAdapter
        }

        // Drag gestures from this helper come back to canMove, onMove and onClear below.
        ItemTouchHelper(EditSegmentMaterialDragCallback(this)).apply {
            attachToRecyclerView(materialList)
        }

        scoreView = root.scoreView
        scoreTextView = root.scoreTextView
        scoreAnimation = ScorePropertyAnimation(scoreView, scoreTextView)
        // Sets a starting score before any config is scored; real values come from getScore() in
        // the notify methods.
        scoreAnimation.setScore(-1.0)

        root.autoFillButton.setOnClickListener {
            AppLog.onEventV3("preview_mv_auto_fill_click")
            delegate?.onAutoFillMaterials(this, presenter.userConfig)
        }

        return root.root
    }

    /**
     * Pushes the current config into the adapter, redraws every item and animates the score to the
     * config's value.
     */
    fun notifyDataSetChanged() {
        val config = presenter.userConfig
        materialListAdapter.setMvUserSegmentConfig(config)
        materialListAdapter.notifyDataSetChanged()
        scoreAnimation.start(config.getScore())
    }

    fun notifyScoreChanged() {
        scoreAnimation.start(presenter.userConfig.getScore())
    }

    /**
     * The whole range is rebound as well, because items after the removed one now sit at lower
     * positions and would otherwise keep their old indexes.
     */
    fun notifyItemRemoved(position: Int) {
        materialListAdapter.notifyItemRemoved(position)
        materialListAdapter.notifyItemRangeChanged(0, materialListAdapter.itemCount)
    }

    override fun addMaterial(adapter: SegmentMaterialAdapter) {
        // Carries the lyrics, the work's shape, the song's audio tag and the config's leftSeconds;
        // the third argument is left null.
        val arguments = ChooseMaterialArguments(
            presenter.lyrics,
            viewModel.mvWorkScopedData.work.shape,
            null,
            viewModel.mvWorkScopedData.work.songConfig.audio.tag,
            presenter.userConfig.leftSeconds
        )
        navigator.pushScreen(ChooseMaterialFragment::class.java, arguments)
    }

    override fun removeMaterial(
        adapter: SegmentMaterialAdapter,
        mvUserSegmentConfig: MVUserSegmentConfig,
        index: Int
    ) {
        delegate?.onRemoveMaterial(this, mvUserSegmentConfig, index)
    }

    override fun editMaterial(
        adapter: SegmentMaterialAdapter,
        mvUserSegmentConfig: MVUserSegmentConfig,
        index: Int
    ) {
        // The index is used directly on userConfig.files, so the adapter's index must match that
        // list; an index at or past its size throws.
        val file = presenter.userConfig.files[index]
        // Only video files have an edit screen; files of any other type are ignored.
        when (file.type) {
            UserFileType.VIDEO -> {
                // Passes the file's existing crop rect (null if getCropRect returns none),
                // rotation, start and end, so the crop screen opens on the current edit. The map
                // tags the request with indexes as strings; for example, segment 2 and file 0 give
                // "2" and "0".
                val arguments = CropVideoArguments(
                    presenter.lyrics,
                    Uri.fromFile(File(file.path)),
                    file.duration,
                    viewModel.mvWorkScopedData.work.shape.ratio,
                    file.getCropRect(viewModel.mvWorkScopedData.work.shape)?.let { rect ->
                        CropVideoResultRect.create(rect)
                    },
                    file.rotate,
                    file.start,
                    file.end,
                    mapOf(
                        EDIT_MATERIAL_SEGMENT_INDEX_KEY to viewModel.mvWorkScopedData.currentSegmentIndex.toString(),
                        EDIT_MATERIAL_FILE_INDEX_KEY to index.toString()
                    ),
                    presenter.userConfig.leftSeconds,
                )
                navigator.pushScreen(CropVideoFragment::class.java, arguments)
            }
            else -> {
                // ignore
            }
        }
    }

    override fun isChild(): Boolean {
        return true
    }

    override fun canMove(dragCallback: EditSegmentMaterialDragCallback, position: Int): Boolean {
        // Only positions that hold a file can be dragged. With 3 files, positions 0 to 2 can move,
        // and any trailing item the adapter shows at 3 cannot.
        return position < presenter.userConfig.files.count()
    }

    override fun onMove(dragCallback: EditSegmentMaterialDragCallback, fromPosition: Int, toPosition: Int): Boolean {
        // The delegate decides. Only an accepted move is applied to the adapter, and false tells
        // ItemTouchHelper that nothing moved.
        val successful = delegate?.onMoveMaterial(this, fromPosition, toPosition) ?: false
        if (successful) {
            materialListAdapter.notifyItemMoved(fromPosition, toPosition)
        }
        return successful
    }

    override fun onClear(dragCallback: EditSegmentMaterialDragCallback) {
        // At drag end, every item is redrawn so that indexes shifted by notifyItemMoved are
        // rebound before the delegate is told.
        materialListAdapter.notifyDataSetChanged()
        delegate?.onDragMaterialClear(this)
    }
}
