/*
 * Serves as the view holder for the script list's header row, handling drag moves inside its
 * material list. Each drag event is forwarded to ScriptSegmentMaterialDragDelegate with segment
 * index -1, and materialAdapter is refreshed to match.
 */
package tv.solrozo.main.create.vlog.script

import tv.solrozo.main.create.component.EditSegmentMaterialDragCallback
import tv.solrozo.main.create.component.EditSegmentMaterialDragCallbackDelegate
import tv.solrozo.main.create.databinding.CreateVlogScriptItemHeaderBinding
import tv.solrozo.main.ui.ViewBindingHolder

class ScriptSegmentListHeaderViewHolder(private val dragDelegate: ScriptSegmentMaterialDragDelegate) :
    ViewBindingHolder<CreateVlogScriptItemHeaderBinding>(), EditSegmentMaterialDragCallbackDelegate {
    /**
     * Must be assigned before any drag callback arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var materialAdapter: ScriptSegmentMaterialListAdapter

    override fun canMove(dragCallback: EditSegmentMaterialDragCallback, position: Int): Boolean {
        return dragDelegate.canMove(dragCallback, position, -1)
    }

    override fun onMove(
        dragCallback: EditSegmentMaterialDragCallback,
        fromPosition: Int,
        toPosition: Int
    ): Boolean {
        return if (dragDelegate.onMove(dragCallback, fromPosition, toPosition, -1)) {
            // The adapter is only notified when the delegate accepted the move, so the list view
            // follows the data.
            materialAdapter.notifyItemMoved(fromPosition, toPosition)
            true
        } else {
            false
        }
    }

    override fun onClear(dragCallback: EditSegmentMaterialDragCallback) {
        dragDelegate.onClear(dragCallback, -1)
        materialAdapter.notifyDataSetChanged()
    }
}
