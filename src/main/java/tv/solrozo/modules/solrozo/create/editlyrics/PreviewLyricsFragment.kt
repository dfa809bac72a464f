/*
 * Shows a song's lyric lines in a grid where each line is followed by a draggable indicator cell,
 * so the user can drag indicators to mark a range and then save it. Drag, highlight and label
 * queries from the drag callback and the adapter all go to the presenter, which works on the view
 * model's state, and the fragment then refreshes the affected adapter positions. Line i sits at
 * adapter position 2i and its indicator at 2i+1. The view is built in a fixed order: the
 * navigation bar button, then the binding, then the list.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.screen.ViewHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.create.chooselyrics.LyricsAdapter
import tv.solrozo.modules.solrozo.create.chooselyrics.LyricsIndicatorDragCallback
import tv.solrozo.modules.solrozo.databinding.SolrozoCreatePreviewLyricsFragmentBinding

class PreviewLyricsFragment : BaseScreenFragment<PreviewLyricsArguments, PreviewLyricsViewModel, PreviewLyricsPresenter>(), LyricsIndicatorDragCallback.Callback, LyricsAdapter.Callback {

    private val bindingHolder = ViewBindingHolder<SolrozoCreatePreviewLyricsFragmentBinding>(this)
    private val selectAllButtonHolder = ViewHolder<Button>(this)

    /**
     * Needs the binding to be set already. It wires the grid layout, the adapter and the drag
     * helper, and scrolls to the anchor line only when clip mode is off.
     */
    private fun initLyricsList() {
        val dragCallback = LyricsIndicatorDragCallback(this)
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        // The column count is the screen width in dp divided by 80, so a 400dp screen gives 5
        // spans: 4 for each line cell and 1 for its indicator, which makes one row per line.
        val layoutManager = GridLayoutManager(context, DisplayUtils.getScreenSizeDp(requireActivity()).width / 80, GridLayoutManager.VERTICAL, false)
        val spanSize = layoutManager.spanCount
        // Even positions hold the lyric lines, odd positions the one-span indicator cells
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position % 2 == 0) {
                    spanSize - 1
                } else {
                    1
                }
            }
        }
        val lyricsAdapter = LyricsAdapter(requireContext(), this)
        bindingHolder.requireBinding().lyricsList.layoutManager = layoutManager
        bindingHolder.requireBinding().lyricsList.adapter = lyricsAdapter
        // With no item animator, the per-move notifications in moveIndicator redraw at once
        // instead of animating while the finger is still moving.
        bindingHolder.requireBinding().lyricsList.itemAnimator = null
        lyricsAdapter.submitList(viewModel.showLines)
        itemTouchHelper.attachToRecyclerView(bindingHolder.requireBinding().lyricsList)
        bindingHolder.requireBinding().lyricsList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    // Fire the helper's long-press handling on touch down so a drag can start at once
                    try {
                        val field = ItemTouchHelper::class.java.getDeclaredField("mItemTouchHelperGestureListener")
                        field.isAccessible = true
                        val listener = (field.get(itemTouchHelper) as GestureDetector.SimpleOnGestureListener)
                        listener.onLongPress(e)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
                // Returning false never takes over the gesture, so the helper and the item views
                // still get the event.
                return false
            }
        })
        if (!viewModel.clipMode) {
            // Position 2·anchorLine−1 is the indicator cell just before the anchor line, so with
            // anchorLine 3 the list scrolls to position 5 and puts it at the top.
            layoutManager.scrollToPositionWithOffset((viewModel.anchorLine) * 2 - 1, 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleSelectAll() {
        presenter.refreshSelection()
        // The label is read again after the presenter call, so it matches whatever clip mode the
        // presenter left.
        selectAllButtonHolder.requireView().text = if (viewModel.clipMode) "选片段" else "全选"
        // Any row's highlight may change, so every item is rebound.
        bindingHolder.requireBinding().lyricsList.adapter?.notifyDataSetChanged()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle(viewModel.arguments.songName)
        navigationBar.clearRightViews()
        selectAllButtonHolder.setView(navigationBar.addRightText("") {
            toggleSelectAll()
        }.apply {
            titleColor = ContextCompat.getColor(requireContext(), R.color.base_text_white)
            text = if (viewModel.clipMode) "选片段" else "全选"
        })
        // The binding has to exist before initLyricsList and the ok-button setup, because both
        // call requireBinding.
        bindingHolder.setBinding(SolrozoCreatePreviewLyricsFragmentBinding.inflate(inflater, container, false))
        initLyricsList()
        bindingHolder.requireBinding().okButton.setOnClickListener {
            presenter.saveLyrics {
                // The save callback may run after the view is gone, so the navigation step runs
                // only while a binding still exists.
                if (bindingHolder.hasBinding()) {
                    PageNavigator.removeFragmentIn(navigationHost(), SearchLyricsFragment::class.java)
                }
            }
        }
        return bindingHolder.requireBinding().root
    }

    override fun canDrag(dragCallback: LyricsIndicatorDragCallback?, position: Int): Boolean {
        // The drag starts only if the presenter accepts an indicator at this position.
        return presenter.selectIndicatorAt(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun moveIndicator(dragCallback: LyricsIndicatorDragCallback?, from: Int, to: Int): Boolean {
        val result = presenter.moveIndicator(from, to)
        if (bindingHolder.requireBinding().lyricsList.adapter != null) {
            if (result) {
                // Indices are per line. Moving indicator 1 to 3 moves adapter item 3 to 7 and
                // rebinds line cells 2 and 6 so their highlight updates.
                bindingHolder.requireBinding().lyricsList.adapter!!.notifyItemMoved(from * 2 + 1, to * 2 + 1)
                bindingHolder.requireBinding().lyricsList.adapter!!.notifyItemChanged(from * 2)
                bindingHolder.requireBinding().lyricsList.adapter!!.notifyItemChanged(to * 2)
            } else {
                // When the presenter rejects the move, a full rebind puts the list back to the
                // model's state.
                bindingHolder.requireBinding().lyricsList.adapter!!.notifyDataSetChanged()
            }
        }
        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDragEnded(dragCallback: LyricsIndicatorDragCallback?) {
        presenter.clearIndicator()
        if (bindingHolder.hasBinding()) {
            // The full rebind is posted so that it runs after the current touch and layout pass,
            // not inside it.
            bindingHolder.requireBinding().lyricsList.post {
                bindingHolder.requireBinding().lyricsList.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getIndicatorText(adapter: LyricsAdapter, position: Int): String? {
        return presenter.indicatorLabel(position)
    }

    override fun isHighlighted(adapter: LyricsAdapter, section: Int, position: Int): Boolean {
        return presenter.isInSelection(section, position)
    }

}
