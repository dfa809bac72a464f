/*
 * Lets the user drag only the indicator rows of the interleaved lyrics list, up or down, and
 * disables swiping. The Callback decides which indicators may move, performs each move and is told
 * when the drag ends.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class LyricsIndicatorDragCallback(private val mCallback: Callback) : ItemTouchHelper.Callback() {

    interface Callback {
        fun canDrag(dragCallback: LyricsIndicatorDragCallback?, index: Int): Boolean
        fun moveIndicator(callback: LyricsIndicatorDragCallback?, fromIndex: Int, toIndex: Int): Boolean
        fun onDragEnded(dragCallback: LyricsIndicatorDragCallback?)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.layoutPosition
        // Only indicator rows (odd positions) can be dragged
        if (position % 2 == 0) {
            return 0
        }

        // Position 7 gives indicator index 3, the same index LyricsAdapter hands to its own
        // callback.
        val indicatorIndex = position / 2
        val canMove = mCallback.canDrag(this, indicatorIndex)
        if (!canMove) return 0

        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The target may be a lyric row, since positions 4 and 5 both map to index 2. The returned
        // boolean tells ItemTouchHelper whether the move was accepted.
        val fromIndex = viewHolder.adapterPosition / 2
        val toIndex = target.adapterPosition / 2
        return mCallback.moveIndicator(this, fromIndex, toIndex)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * Runs once the dragged row is released, so onDragEnded comes after the last moveIndicator
     * call.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        mCallback.onDragEnded(this)
    }
}
