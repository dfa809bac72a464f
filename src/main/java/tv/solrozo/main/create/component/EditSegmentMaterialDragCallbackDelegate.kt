/*
 * Lets a segment material drag callback ask whether a position can move, apply a move from one
 * position to another, and clear.
 */
package tv.solrozo.main.create.component

interface EditSegmentMaterialDragCallbackDelegate {
    fun canMove(dragCallback: EditSegmentMaterialDragCallback, position: Int): Boolean
    fun onMove(
        dragCallback: EditSegmentMaterialDragCallback,
        fromPosition: Int,
        toPosition: Int
    ): Boolean

    fun onClear(dragCallback: EditSegmentMaterialDragCallback)
}
