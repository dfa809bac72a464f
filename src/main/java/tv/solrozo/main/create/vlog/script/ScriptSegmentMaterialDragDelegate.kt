/*
 * Drag contract shared by every segment row, with the segment index passed on each call so one
 * implementation can serve all segments. The result of onMove decides whether the row animates the
 * move.
 */
package tv.solrozo.main.create.vlog.script

import tv.solrozo.main.create.component.EditSegmentMaterialDragCallback

interface ScriptSegmentMaterialDragDelegate {
    fun canMove(dragCallback: EditSegmentMaterialDragCallback, position: Int, segmentIndex: Int): Boolean

    fun onMove(
        dragCallback: EditSegmentMaterialDragCallback,
        fromPosition: Int,
        toPosition: Int,
        segmentIndex: Int
    ): Boolean

    fun onClear(dragCallback: EditSegmentMaterialDragCallback, segmentIndex: Int)
}
