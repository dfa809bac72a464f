/*
 * Keys for the segment and file indexes, sent as strings with a crop request.
 */
package tv.solrozo.main.create.vlog.preview

const val EDIT_MATERIAL_SEGMENT_INDEX_KEY = "EDIT_MATERIAL_SEGMENT_INDEX_KEY"
const val EDIT_MATERIAL_FILE_INDEX_KEY = "EDIT_MATERIAL_FILE_INDEX_KEY"
