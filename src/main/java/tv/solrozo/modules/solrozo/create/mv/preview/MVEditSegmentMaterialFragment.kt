/*
 * Shows the selected segment's materials in a horizontal list that can be reordered by dragging,
 * along with a score display, an auto-fill button and a single-sentence mode switch. The drag
 * callback and the adapter call back into this fragment. It passes moves, removals and selection
 * on to `delegate`, and asks the presenter for segment config and score. The view model's
 * `selectedIndex`, `scoreData` and `autoFillMode` LiveData drive the view: a new `selectedIndex`
 * refreshes the adapter and posts a score, and that score is then animated. Methods that use
 * `requireBinding` need the view to have been created.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.view.SwitchButton
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialArguments
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.modules.solrozo.create.mv.utils.EditSegmentMaterialDragCallback
import tv.solrozo.modules.solrozo.create.mv.utils.EditSegmentMaterialDragCallbackDelegate
import tv.solrozo.modules.solrozo.create.mv.view.MVSegmentMaterialAdapter
import tv.solrozo.modules.solrozo.create.mv.view.MVSegmentMaterialAdapterDelegate
import tv.solrozo.modules.solrozo.create.mv.view.ScorePropertyAnimation
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding

/**
 * Acts as the drag callback's delegate and as the material adapter's delegate, so list gestures
 * come back here.
 */
class MVEditSegmentMaterialFragment : NoneArgumentsScreenFragment<MVEditSegmentMaterialViewModel, MVEditSegmentMaterialPresenter>(), EditSegmentMaterialDragCallbackDelegate, MVSegmentMaterialAdapterDelegate {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding>(this)

    /**
     * 分句素材数据源
     */
    var dataSource: MVEditSegmentMaterialFragmentDataSource? = null

    /**
     * 代理
     */
    var delegate: MVEditSegmentMaterialFragmentDelegate? = null

    /**
     * Created in onCreateContentView and cleared in onDestroyView, so animateScore does nothing
     * while there is no view.
     */
    private var scoreAnimation: ScorePropertyAnimation? = null

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDragEnd(dragCallback: EditSegmentMaterialDragCallback) {
        bindingHolder.getBinding()?.materialList?.run {
            post {
                adapter?.notifyDataSetChanged()
                viewModel.selectedIndex.value?.let {
                    delegate?.onSegmentSelected(this@MVEditSegmentMaterialFragment, it)
                }
            }
        }
    }

    /**
     * A move counts only when a segment is selected and the delegate accepts it. The adapter is
     * told of the move only in that case, so the list stays in step with the delegate's data.
     */
    override fun onDragMove(dragCallback: EditSegmentMaterialDragCallback, src: Int, target: Int): Boolean {
        var moved = false
        viewModel.selectedIndex.value?.let {
            delegate?.let { del ->
                moved = del.onSegmentMove(this, it, src, target)
            }
        }
        if (moved) {
            bindingHolder.getBinding()?.materialList?.adapter?.notifyItemMoved(src, target)
        }
        return moved
    }

    /**
     * Dragging starts only for positions inside the selected config's files. With 3 files,
     * positions 0 to 2 start a drag and position 3 does not. With no selected config, no drag
     * starts.
     */
    override fun onDragStart(dragCallback: EditSegmentMaterialDragCallback, first: Int): Boolean {
        val configs = presenter.getSelectedSegmentConfig() ?: return false
        return first < configs.files.size
    }

    /**
     * Passes the removed position to the delegate's onSegmentReordered with the selected segment
     * index. The call is dropped when nothing is selected.
     */
    override fun onSegmentRemove(adapter: MVSegmentMaterialAdapter, config: MVUserSegmentConfig, position: Int) {
        viewModel.selectedIndex.value?.let { selectedIndex ->
            delegate?.onSegmentReordered(this, selectedIndex, position)
        }
    }

    /**
     * A long press is accepted only when the presenter reports the config as within the total
     * seconds.
     */
    override fun onSegmentLongPress(adapter: MVSegmentMaterialAdapter, config: MVUserSegmentConfig): Boolean {
        return presenter.isWithinTotalSeconds(config)
    }


    /**
     * Passes the item position first and the selected segment index second to the presenter.
     */
    override fun onSegmentDrag(adapter: MVSegmentMaterialAdapter, config: MVUserSegmentConfig, position: Int) {
        viewModel.selectedIndex.value?.let { index ->
            presenter.onFileClicked(position, index)
        }
    }

    /**
     * Opens the material chooser. It passes the draft's shape, the song's audio tag and the
     * selected config's remaining seconds, which are null when there is no config. The freestyle
     * flag comes from whether the preview is empty.
     */
    override fun onAdapterReady(adapter: MVSegmentMaterialAdapter) {
        val name = presenter.getSelectedMaterialName()
        val config = presenter.getSelectedSegmentConfig()
        PageNavigator.openFragmentIn(navigator, ChooseMaterialFragment::class.java, ChooseMaterialArguments(
            name, shape = viewModel.draftScopedData.draft.shape, songTag = viewModel.draftScopedData.draft.songConfig.audio.tag, leftDuration = config?.leftSeconds, isFreeStyle = presenter.isPreviewEmpty()
        ))
    }

    /**
     * Only updates the score through the presenter; `selectedIndex` is not changed here.
     */
    fun setCurrentSegmentIndex(index: Int) {
        presenter.updateScore(index)
    }

    /**
     * Returns the button's bounds in window coordinates. For example, a location of (40, 900) with
     * a size of 120x48 gives Rect(40, 900, 160, 948). It returns null when there is no view or
     * when both coordinates are 0 or less.
     */
    fun getAutoFillButtonRect(): Rect? {
        if (bindingHolder.hasBinding()) {
            val rect = IntArray(2)
            val button = bindingHolder.requireBinding().autoFillButton
            button.getLocationInWindow(rect)
            if (rect[0] > 0 || rect[1] > 0) {
                return Rect(rect[0], rect[1], rect[0] + button.width, rect[1] + button.height)
            }
        }
        return null
    }

    /**
     * Has no effect until the view exists. onCreateContentView calls it last, after the observers
     * are registered.
     */
    fun loadSegments() {
        if (bindingHolder.hasBinding()) {
            presenter.resetSelection()
        }
    }

    /**
     * Turning the switch off first sets it back on and asks for confirmation. Only OK turns it
     * off, calls onEditModeChanged(true) and relabels the score. Turning it on needs `dataSource`
     * to allow replacing segments; otherwise the switch is reverted and a toast is shown.
     */
    private fun updateSingleSentenceMode(isSingle: Boolean) {
        if (!isSingle) {
            bindingHolder.requireBinding().modeSwitchButton.setChecked(true)
            AlertDialog.Builder(this).apply {
                setTitle("提示")
                setContent("切换单句模式会重新排列素材，是否继续切换？")
                setOkText("确定")
                setOnOkClick {
                    it.dismiss()
                    bindingHolder.requireBinding().modeSwitchButton.setChecked(false)
                    this@MVEditSegmentMaterialFragment.delegate?.onEditModeChanged(true)
                    bindingHolder.requireBinding().labelScore.text = "作品评分"
                }
                setCancelText("取消")
                setOnCancelClick { it.dismiss() }
            }
                .build()
                .show()
        } else {
            if (dataSource?.canReplaceSegment(this) == true) {
                delegate?.onEditModeChanged(false)
                bindingHolder.requireBinding().labelScore.text = "本句评分"
            } else {
                bindingHolder.requireBinding().modeSwitchButton.setChecked(false)
                showToast("没有歌词无法使用单句模式")
            }
        }
    }

    /**
     * Sets up the list and the touch helper, starts the score at 0, wires the listeners and the
     * one-shot layout listener, applies night mode, registers the observers and finally loads the
     * segments.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoCreateMvWorkEditSegmentMaterialFragmentBinding.inflate(inflater, container, false))

        bindingHolder.requireBinding().materialList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        bindingHolder.requireBinding().materialList.adapter = MVSegmentMaterialAdapter(this, this)

        val callback = EditSegmentMaterialDragCallback(this)
        ItemTouchHelper(callback).attachToRecyclerView(bindingHolder.requireBinding().materialList)


        scoreAnimation = ScorePropertyAnimation(bindingHolder.requireBinding().scoreView, bindingHolder.requireBinding().scoreTextView)
        scoreAnimation?.updateScore(0.0)

        bindingHolder.requireBinding().autoFillButton.setOnClickListener {
            performAutoFill()
        }

        bindingHolder.requireBinding().modeSwitchButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton, isChecked: Boolean) {
                updateSingleSentenceMode(isChecked)
            }
        })

        // Runs once: it reports the button bounds when they can be measured and then removes
        // itself, even when no bounds were reported.
        bindingHolder.requireBinding().root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!bindingHolder.hasBinding()) {
                    return
                }
                getAutoFillButtonRect()?.let {
                    delegate?.onBoundsChanged(it)
                }
                bindingHolder.requireBinding().root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // In night mode the auto-fill button and the score group are hidden.
        if (BaseApplication.instance.isNightMode()) {
            bindingHolder.requireBinding().autoFillButton.visibility = View.GONE
            bindingHolder.requireBinding().scoreGroup.visibility = View.GONE
        }

        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            applySelectedSegment(it)
        }
        viewModel.scoreData.observe(viewLifecycleOwner) {
            animateScore(it)
        }
        viewModel.autoFillMode.observe(viewLifecycleOwner) {
            updateAutoFillText(it)
        }

        loadSegments()

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the animation so it keeps no reference to views that have been destroyed.
        scoreAnimation = null
    }

    /**
     * When `dataSource` is null, isSingle is false. The switch is then checked,
     * onEditModeChanged(false) is sent and the per-sentence label is shown.
     */
    fun syncModeSwitch() {
        val isSingle = dataSource?.canRemoveSegment(this) == true
        bindingHolder.requireBinding().modeSwitchButton.setChecked(!isSingle)
        delegate?.onEditModeChanged(isSingle)
        bindingHolder.requireBinding().labelScore.text = if (isSingle) "作品评分" else "本句评分"
    }

    fun performAutoFill() {
        viewModel.selectedIndex.value?.let {
            // When no mode has been set yet, Fill is used. The request is dropped when no segment
            // is selected.
            delegate?.onAutoFillRequested(this, viewModel.autoFillMode.value ?: AutoFillTextMode.Fill, it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applySelectedSegment(index: Int) {
        // Hands the refreshed config to the adapter and posts its score; the scoreData observer
        // then animates that score. The cast relies on the adapter set in onCreateContentView.
        presenter.refreshSegmentState(index).also {
            val segments = bindingHolder.requireBinding().materialList.adapter as MVSegmentMaterialAdapter
            segments.updateSegmentConfig(it)
            viewModel.scoreData.postValue(it.score)
        }

        // The switch is checked whenever the preview is not empty.
        bindingHolder.requireBinding().modeSwitchButton.setChecked(!presenter.isPreviewEmpty())
    }

    @SuppressLint("SetTextI18n")
    private fun updateAutoFillText(mode: AutoFillTextMode) {
        when (mode) {
            AutoFillTextMode.Fill -> bindingHolder.requireBinding().autoFillButton.text = "填充素材"
            AutoFillTextMode.Replace -> bindingHolder.requireBinding().autoFillButton.text = "重新填充"
        }
    }

    /**
     * Animates from the current score to the new one.
     */
    private fun animateScore(score: Double) {
        scoreAnimation?.animateTo(score)
    }

}
