/*
 * Builds the vlog script editor. A scroll view holds a header card, one card per segment and a
 * tail card of staff rows, all added directly to contentContainer. The shared work in
 * viewModel.vLogWorkScopedData is the model: saveText copies typed text back into it, and
 * presenter calls change segments and materials, each followed by presenter.saveDraft. Picking
 * material and cropping video happen on pushed screens. The target segment and file indices are
 * kept in the view model and applied when onResume reads the results. The header is addressed as
 * segment index -1 in every material callback and in getTitle.
 */
package tv.solrozo.main.create.vlog.script

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.main.create.choosematerial.ChooseMaterialArguments
import tv.solrozo.main.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.main.create.choosematerial.ChooseMaterialResultData
import tv.solrozo.main.create.choosematerial.ChooseMaterialTab
import tv.solrozo.main.create.component.EditSegmentMaterialDragCallback
import tv.solrozo.main.create.cropvideo.CropVideoArguments
import tv.solrozo.main.create.cropvideo.CropVideoFragment
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.cropvideo.CropVideoResultRect
import tv.solrozo.main.create.databinding.CreateVlogScriptFragmentBinding
import tv.solrozo.main.create.databinding.CreateVlogScriptItemHeaderBinding
import tv.solrozo.main.create.databinding.CreateVlogScriptItemSegmentBinding
import tv.solrozo.main.create.databinding.CreateVlogScriptItemTailBinding
import tv.solrozo.main.create.databinding.CreateVlogScriptTailStaffBinding
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.vlog.model.VLogTailStaff
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig
import tv.solrozo.main.create.vlog.preview.VLogPreviewFragment
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.renderer.Renderer
import tv.solrozo.utils.Permission

/**
 * Segment index that stands for the header card. The code below uses the literal -1 for the same
 * meaning.
 */
public const val HEADER_SEGMENT_INDEX: Int = -1

class ScriptFragment :
    BaseScreenFragment<ScriptArguments, ScriptViewModel, ScriptPresenter>(),
    Scope,
    ScriptSegmentMaterialListAdapterCallback, ScriptSegmentMaterialDragDelegate
{
    // The header and tail holders are created once per view and reused across rebuilds of
    // contentContainer. Only the segment holders are recreated.
    private lateinit var headerViewHolder: ScriptSegmentListHeaderViewHolder
    private lateinit var tailViewHolder: ScriptSegmentListTailViewHolder
    // Kept index-aligned with userConfig.segments: entry i edits segments[i]. saveText, getTitle
    // and removeMaterial index into it with segment indices.
    private val segmentViewHolders = ArrayList<ScriptSegmentListSegmentViewHolder>()
    private val holder = ViewBindingHolder<CreateVlogScriptFragmentBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        Renderer.setup()

        super.onCreate(savedInstanceState)

        // Asks for external storage write permission. The empty callback means the outcome is not
        // acted on here.
        containerActivity.checkPermissions(
            listOf(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context = BaseApplication.instance)),
        ) {}
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle("剧本选择")

        holder.setBinding(CreateVlogScriptFragmentBinding.inflate(inflater, container, false))

        // Saves the typed text first, so the preview reads the latest titles, texts and staff
        // names from the shared work.
        holder.binding.nextButton.setOnClickListener {
            saveText()

            navigator.pushScreen(VLogPreviewFragment::class.java)
        }

        return holder.binding.root
    }

    override fun onPause() {
        super.onPause()
        // Copies the edit fields into the work whenever the screen leaves the foreground,
        // including before a pushed screen covers it.
        saveText()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Reads scrollY before the binding is released, because the binding is unreachable
        // afterwards. onViewStateRestored puts the value back.
        viewModel.scrollY = holder.binding.scrollView.scrollY

        headerViewHolder.releaseBinding()
        tailViewHolder.releaseBinding()
        segmentViewHolders.clear()
        holder.releaseBinding()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The header and tail must exist before updateContentViewContainer runs, because it adds
        // their root views to the container.
        createHeaderViewHolder()
        createTailViewHolder()
        updateContentViewContainer()

        holder.binding.scrollView.scrollY = viewModel.scrollY
    }

    // Builds the header card around header.segmentConfig with segmentIndex -1. It also fills the
    // title, subtitle and content fields from the saved work.
    private fun createHeaderViewHolder() {
        headerViewHolder = ScriptSegmentListHeaderViewHolder(this).also { viewHolder ->
            viewHolder.setBinding(
                CreateVlogScriptItemHeaderBinding.inflate(
                    LayoutInflater.from(holder.binding.contentContainer.context),
                    holder.binding.contentContainer,
                    false,
                )
            )

            viewHolder.setMaterialAdapter(
                ScriptSegmentMaterialListAdapter(
                    screenFragment = this,
                    userSegmentConfig = viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig,
                    segmentIndex = -1,
                    adapterCallback = this
                )
            )

            // Gives the material list a horizontal layout and attaches an ItemTouchHelper, so
            // materials can be dragged to reorder. Drag decisions come back through canMove and
            // onMove.
            viewHolder.binding.materialListView.apply {
                layoutManager = LinearLayoutManager(requireContext()).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                val helper = ItemTouchHelper(EditSegmentMaterialDragCallback(viewHolder))
                helper.attachToRecyclerView(viewHolder.binding.materialListView)
            }
            viewHolder.binding.materialListView.adapter = viewHolder.materialAdapter

            viewHolder.binding.titleEditText.setText(viewModel.vLogWorkScopedData.work.userConfig.header.title)
            viewHolder.binding.subtitleEditText.setText(viewModel.vLogWorkScopedData.work.userConfig.header.subtitle)
            viewHolder.binding.contentEditText.setText(viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig.text)

            viewHolder.binding.addButton.setOnClickListener {
                // An index of -1 inserts the new segment at position 0, before all existing
                // segments.
                addSegmentAfter(-1)
            }
        }
    }

    // Inflates with the container as parent but does not attach, so layout params resolve now and
    // updateContentViewContainer adds the view later. The listeners capture segmentIndex, so a
    // holder becomes stale once segments shift. That is why add and delete rebuild every holder.
    private fun createSegmentViewHolder(segmentIndex: Int): ScriptSegmentListSegmentViewHolder {
        val viewHolder = ScriptSegmentListSegmentViewHolder(this, segmentIndex)
        viewHolder.setBinding(
            CreateVlogScriptItemSegmentBinding.inflate(
                LayoutInflater.from(holder.binding.contentContainer.context),
                holder.binding.contentContainer,
                false,
            )
        )

        viewHolder.setMaterialAdapter(
            ScriptSegmentMaterialListAdapter(
                screenFragment = this,
                userSegmentConfig = viewModel.vLogWorkScopedData.work.userConfig.segments[segmentIndex],
                segmentIndex = segmentIndex,
                adapterCallback = this
            )
        )

        viewHolder.binding.materialListView.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            val helper = ItemTouchHelper(EditSegmentMaterialDragCallback(viewHolder))
            helper.attachToRecyclerView(viewHolder.binding.materialListView)
        }
        viewHolder.binding.materialListView.adapter = viewHolder.materialAdapter

        viewHolder.binding.addButton.setOnClickListener {
            addSegmentAfter(segmentIndex)
        }

        viewHolder.binding.deleteButton.setOnClickListener {
            deleteSegment(segmentIndex)
        }

        return viewHolder
    }

    // Builds the tail card. Its add button opens AddStaffFragment, which appends directly to
    // tail.staff.
    private fun createTailViewHolder() {
        tailViewHolder = ScriptSegmentListTailViewHolder().also { viewHolder ->
            viewHolder.setBinding(
                CreateVlogScriptItemTailBinding.inflate(
                    LayoutInflater.from(holder.binding.contentContainer.context),
                    holder.binding.contentContainer,
                    false,
                )
            )
        }

        tailViewHolder.binding.addButton.setOnClickListener {
            navigator.pushScreen(AddStaffFragment::class.java)
        }

        updateTailViewHolder()
    }

    // Rebuilds the staff rows from scratch, one per tail.staff entry. Each row has a fixed title
    // label and an editable name. Clearing both the views and staffViewHolders keeps the two in
    // step, which saveText relies on when it reads the rows back.
    private fun updateTailViewHolder() {
        with (tailViewHolder.binding) {
            staffContainer.removeAllViews()
        }
        tailViewHolder.staffViewHolders.clear()

        viewModel.vLogWorkScopedData.work.userConfig.tail.staff.forEach { staff ->
            val staffViewHolder = ScriptSegmentListTailStaffViewHolder().also { viewHolder ->
                viewHolder.setBinding(
                    CreateVlogScriptTailStaffBinding.inflate(
                        LayoutInflater.from(tailViewHolder.binding.staffContainer.context),
                        tailViewHolder.binding.staffContainer,
                        false,
                    )
                )

                viewHolder.binding.titleTextView.text = staff.title
                viewHolder.binding.titleEditText.setText(staff.name)
            }

            tailViewHolder.binding.staffContainer.addView(
                staffViewHolder.binding.root,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            )

            tailViewHolder.staffViewHolders.add(staffViewHolder)
        }
    }

    // Recreates every segment holder and re-adds the views in a fixed order: header, segments,
    // tail. removeAllViews also detaches the reused header and tail roots. Without that, adding
    // them again would fail, because a view can have only one parent.
    private fun updateContentViewContainer() {
        segmentViewHolders.clear()
        holder.binding.contentContainer.removeAllViews()

        for (segmentIndex in viewModel.vLogWorkScopedData.work.userConfig.segments.indices) {
            val viewHolder = createSegmentViewHolder(segmentIndex)

            viewHolder.binding.titleEditText.setText(viewModel.vLogWorkScopedData.work.userConfig.segments[segmentIndex].title)
            viewHolder.binding.contentEditText.setText(viewModel.vLogWorkScopedData.work.userConfig.segments[segmentIndex].text)

            segmentViewHolders.add(viewHolder)
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        holder.binding.contentContainer.addView(headerViewHolder.binding.root, layoutParams)
        for (viewHolder in segmentViewHolders) {
            holder.binding.contentContainer.addView(viewHolder.binding.root, layoutParams)
        }
        holder.binding.contentContainer.addView(tailViewHolder.binding.root, layoutParams)
    }

    // Picks a title for the pushed screens from the live fields, not the saved model. The header
    // falls back from title to subtitle to content: with an empty title and subtitle "Day 1", the
    // result is "Day 1". A segment falls back from its title to its content.
    private fun getTitle(segmentIndex: Int): String {
        if (segmentIndex == -1) {
            var title = headerViewHolder.binding.titleEditText.text ?: ""
            if (title.isEmpty()) {
                title = headerViewHolder.binding.subtitleEditText.text ?: ""
            }
            if (title.isEmpty()) {
                title = headerViewHolder.binding.contentEditText.text ?: ""
            }
            return title.toString()
        } else {
            val viewHolder = segmentViewHolders[segmentIndex]
            var title = viewHolder.binding.titleEditText.text ?: ""
            if (title.isEmpty()) {
                title = viewHolder.binding.contentEditText.text ?: ""
            }
            return title.toString()
        }
    }

    // Records the target segment before pushing the picker. onResume uses this index when the
    // picked materials come back.
    override fun addMaterial(adapter: ScriptSegmentMaterialListAdapter, segmentIndex: Int) {
        viewModel.currentSegmentIndex = segmentIndex
        navigator.pushScreen(
            ChooseMaterialFragment::class.java,
            ChooseMaterialArguments(
                title = getTitle(segmentIndex),
                shape = viewModel.vLogWorkScopedData.work.shape,
                activeTab = ChooseMaterialTab.Local,
            )
        )
    }

    // Removes the file through the presenter and then saves. notifyItemRemoved animates the
    // removal. The range change then rebinds every remaining item, so their positions are current.
    // For example, removing file 1 of 3 rebinds the two left at positions 0 and 1.
    override fun removeMaterial(adapter: ScriptSegmentMaterialListAdapter, userSegmentConfig: VLogUserSegmentConfig, segmentIndex: Int, fileIndex: Int) {
        viewModel.currentSegmentIndex = segmentIndex
        viewModel.currentFileIndex = fileIndex

        presenter.removeMaterial(segmentIndex, fileIndex)
        presenter.saveDraft()

        if (segmentIndex == -1) {
            headerViewHolder.materialAdapter.notifyItemRemoved(fileIndex)
            headerViewHolder.materialAdapter.notifyItemRangeChanged(0, headerViewHolder.materialAdapter.itemCount)
        } else {
            val viewHolder = segmentViewHolders[segmentIndex]
            viewHolder.materialAdapter.notifyItemRemoved(fileIndex)
            viewHolder.materialAdapter.notifyItemRangeChanged(0, viewHolder.materialAdapter.itemCount)
        }
    }

    // Only video files open the crop screen. For other types, only the indices are recorded. An
    // out-of-range segment or file index returns without doing anything.
    override fun editMaterial(adapter: ScriptSegmentMaterialListAdapter, userSegmentConfig: VLogUserSegmentConfig, segmentIndex: Int, fileIndex: Int) {
        viewModel.currentSegmentIndex = segmentIndex
        viewModel.currentFileIndex = fileIndex

        val segmentConfig = if (segmentIndex == -1) {
            viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig
        } else {
            viewModel.vLogWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex) ?: return
        }

        val file = segmentConfig.files.getOrNull(fileIndex) ?: return

        if (file.type == UserFileType.VIDEO) {
            navigator.pushScreen(
                CropVideoFragment::class.java,
                CropVideoArguments(
                    title = getTitle(segmentIndex),
                    videoUri = Uri.fromFile(File(file.path)),
                    videoDuration = file.duration,
                    targetRatio = viewModel.vLogWorkScopedData.work.shape.ratio,
                    cropRect = file.getCropRect(viewModel.vLogWorkScopedData.work.shape)?.let {
                        CropVideoResultRect.create(it)
                    },
                    rotate = file.rotate,
                    videoStart = file.start,
                    videoEnd = file.end,
                )
            )
        }
    }

    // Applies results from the material picker and the crop screen to the indices stored before
    // those screens were pushed, saving the draft after each.
    override fun onResume() {
        super.onResume()

        val result = getResultData(ChooseMaterialFragment::class.java) as ChooseMaterialResultData?
        val cropResult = getResultData(CropVideoFragment::class.java) as CropVideoResult?

        if (result != null) {
            presenter.addMaterials(result.materials, viewModel.currentSegmentIndex)
            presenter.saveDraft()
        }

        if (cropResult != null) {
            presenter.updateMaterial(viewModel.currentSegmentIndex, viewModel.currentFileIndex, cropResult)
            presenter.saveDraft()
        }
    }

    // Runs on the UI thread, so it can be called from other threads. It does nothing when the
    // target card's binding has been released or the segment index no longer exists, so thumbnails
    // that arrive after onDestroyView or after a deletion are dropped.
    fun onThumbnailUpdated(segmentIndex: Int) {
        activity?.runOnUiThread {
            if (segmentIndex == -1) {
                if (!headerViewHolder.hasBinding) {
                    return@runOnUiThread
                }

                headerViewHolder.materialAdapter.notifyDataSetChanged(viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig)
            } else {
                val viewHolder = segmentViewHolders.getOrNull(segmentIndex) ?: return@runOnUiThread
                if (!viewHolder.hasBinding) {
                    return@runOnUiThread
                }

                viewHolder.materialAdapter.notifyDataSetChanged(viewModel.vLogWorkScopedData.work.userConfig.segments[segmentIndex])
            }
        }
    }

    // Writes every edit field back into the shared work. It assumes segmentViewHolders has one
    // holder per segment, in the same order. Staff are replaced wholesale by the current rows, so
    // each staff row on screen becomes exactly one entry.
    fun saveText() {
        viewModel.vLogWorkScopedData.work.userConfig.header.also {
            it.title = headerViewHolder.binding.titleEditText.text.toString()
            it.subtitle = headerViewHolder.binding.subtitleEditText.text.toString()

            it.segmentConfig.text = headerViewHolder.binding.contentEditText.text.toString()
        }

        for (segmentIndex in viewModel.vLogWorkScopedData.work.userConfig.segments.indices) {
            val viewHolder = segmentViewHolders[segmentIndex]

            viewModel.vLogWorkScopedData.work.userConfig.segments[segmentIndex].also {
                it.title = viewHolder.binding.titleEditText.text.toString()
                it.text = viewHolder.binding.contentEditText.text.toString()
            }
        }

        viewModel.vLogWorkScopedData.work.userConfig.tail.also {
            it.staff.clear()

            for (staffViewHolder in tailViewHolder.staffViewHolders) {
                it.staff.add(
                    VLogTailStaff(
                        title = staffViewHolder.binding.titleTextView.text.toString(),
                        name = staffViewHolder.binding.titleEditText.text.toString(),
                    )
                )
            }
        }
    }

    // Saves text before the model changes, because the rebuild refills every field from the model.
    // The new segment goes right after the given one: addSegmentAfter(2) inserts at index 3.
    fun addSegmentAfter(segmentIndex: Int) {
        saveText()

        presenter.addSegment(segmentIndex + 1)
        presenter.saveDraft()

        updateContentViewContainer()
    }

    // Same order as addSegmentAfter: save the text, change the model, persist, then rebuild, so
    // that the remaining holders get fresh indices.
    fun deleteSegment(segmentIndex: Int) {
        saveText()

        presenter.removeSegment(segmentIndex)
        presenter.saveDraft()

        updateContentViewContainer()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Ends draft editing through the presenter after the base back handling has run.
        presenter.endDraftEditing()
    }

    override fun canMove(dragCallback: EditSegmentMaterialDragCallback, position: Int, segmentIndex: Int): Boolean {
        return presenter.canMove(segmentIndex, position)
    }

    override fun onMove(dragCallback: EditSegmentMaterialDragCallback, fromPosition: Int, toPosition: Int, segmentIndex: Int): Boolean {
        return presenter.onMoveMaterial(segmentIndex, fromPosition, toPosition)
    }

    // Reordering in onMove does not save by itself. The draft is saved once, when the drag
    // callback reports clear.
    override fun onClear(dragCallback: EditSegmentMaterialDragCallback, segmentIndex: Int) {
        presenter.saveDraft()
    }
}
