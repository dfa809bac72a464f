/*
 * Receives the actions from a material list's rows. Every call gets the adapter and the segment
 * index, and edit and remove also get the config and the file position the tapped row was bound
 * to.
 */
package tv.solrozo.main.create.vlog.script

import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig

interface ScriptSegmentMaterialListAdapterCallback {
    fun addMaterial(
        adapter: ScriptSegmentMaterialListAdapter,
        segmentIndex: Int
    )

    fun removeMaterial(
        adapter: ScriptSegmentMaterialListAdapter,
        userSegmentConfig: VLogUserSegmentConfig,
        segmentIndex: Int,
        fileIndex: Int
    )

    fun editMaterial(
        adapter: ScriptSegmentMaterialListAdapter,
        userSegmentConfig: VLogUserSegmentConfig,
        segmentIndex: Int,
        fileIndex: Int
    )
}
