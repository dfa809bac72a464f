/*
 * Routes drag callbacks for one segment's material list to a shared delegate, adding this row's
 * segment index to each call. It updates its own material adapter only after the delegate has
 * handled the call.
 */
package tv.solrozo.main.create.vlog.script

import tv.solrozo.main.create.component.EditSegmentMaterialDragCallback
import tv.solrozo.main.create.component.EditSegmentMaterialDragCallbackDelegate
import tv.solrozo.main.create.databinding.CreateVlogScriptItemSegmentBinding
import tv.solrozo.main.ui.ViewBindingHolder

class ScriptSegmentListSegmentViewHolder(
    private val dragDelegate: ScriptSegmentMaterialDragDelegate,
    private val segmentIndex: Int
) : ViewBindingHolder<CreateVlogScriptItemSegmentBinding>(),
    EditSegmentMaterialDragCallbackDelegate {

    /**
     * Must be assigned before any drag callback arrives, because every override below reads it and
     * an unset lateinit throws.
     */
    lateinit var materialAdapter: ScriptSegmentMaterialListAdapter

    override fun canMove(dragCallback: EditSegmentMaterialDragCallback, position: Int): Boolean {
        return dragDelegate.canMove(dragCallback, position, segmentIndex)
    }

    override fun onMove(
        dragCallback: EditSegmentMaterialDragCallback,
        fromPosition: Int,
        toPosition: Int
    ): Boolean {
        val able = dragDelegate.onMove(dragCallback, fromPosition, toPosition, segmentIndex)
        // Only a move the delegate accepts is shown to the list, so a rejected drag leaves the
        // rows where they were.
        if (able) materialAdapter.notifyItemMoved(fromPosition, toPosition)
        return able
    }

    override fun onClear(dragCallback: EditSegmentMaterialDragCallback) {
        dragDelegate.onClear(dragCallback, segmentIndex)
        // A full rebind is needed after a drag because each row's click listeners captured the
        // position it was bound at.
        materialAdapter.notifyDataSetChanged()
    }
}
