/*
 * Hands ItemTouchHelper drag events for a horizontal RecyclerView to a delegate. The delegate
 * approves each drag by layout position, performs each move between adapter positions, and is told
 * when a drag ends. Swiping is disabled.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class EditSegmentMaterialDragCallback(val delegate: EditSegmentMaterialDragCallbackDelegate): ItemTouchHelper.Callback() {

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        delegate.onDragEnd(this)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val position = viewHolder.layoutPosition
        val allow = delegate.onDragStart(this, position)
        // A zero flag set makes this item undraggable when the delegate refuses.
        if (!allow) {
            return 0
        }

        // Only left and right drags are allowed; the swipe flags are 0, so swiping is disabled.
        val dragFlag = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.bindingAdapterPosition
        val toPos = target.bindingAdapterPosition
        // A true result tells ItemTouchHelper that the item moved.
        return delegate.onDragMove(this, fromPos, toPos)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
