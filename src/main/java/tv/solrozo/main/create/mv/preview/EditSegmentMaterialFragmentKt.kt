/*
 * Map keys for the segment and file index sent to the video crop screen.
 */
@file:JvmName("EditSegmentMaterialFragmentKt")

package tv.solrozo.main.create.mv.preview

const val EDIT_MATERIAL_FILE_INDEX_KEY = "EDIT_MATERIAL_FILE_INDEX_KEY"
const val EDIT_MATERIAL_SEGMENT_INDEX_KEY = "EDIT_MATERIAL_SEGMENT_INDEX_KEY"
