/*
 * Lets the code that holds the segment data act on removal, reordering and drag end in the
 * material strip; the result of onMoveMaterial decides whether the strip shows the move.
 */
package tv.solrozo.main.create.vlog.preview

import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig

interface EditSegmentMaterialFragmentDelegate {
    fun onRemoveMaterial(fragment: EditSegmentMaterialFragment, userSegmentConfig: VLogUserSegmentConfig, index: Int)
    fun onMoveMaterial(fragment: EditSegmentMaterialFragment, fromPosition: Int, toPosition: Int): Boolean
    fun onDragMaterialClear(fragment: EditSegmentMaterialFragment)
}
