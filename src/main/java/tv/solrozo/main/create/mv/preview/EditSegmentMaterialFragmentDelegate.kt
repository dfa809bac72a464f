/*
 * These are the callbacks EditSegmentMaterialFragment hands user edits to; onMoveMaterial's result
 * decides whether the list shows the move.
 */
package tv.solrozo.main.create.mv.preview

import tv.solrozo.main.create.mv.model.MVUserSegmentConfig

interface EditSegmentMaterialFragmentDelegate {

    fun onRemoveMaterial(fragment: EditSegmentMaterialFragment, mvUserSegmentConfig: MVUserSegmentConfig, index: Int)

    fun onMoveMaterial(fragment: EditSegmentMaterialFragment, fromPosition: Int, toPosition: Int): Boolean

    fun onDragMaterialClear(fragment: EditSegmentMaterialFragment)

    fun onAutoFillMaterials(fragment: EditSegmentMaterialFragment, mvUserSegmentConfig: MVUserSegmentConfig)

}
