package tv.solrozo.main.create.vlog.preview

/**
 * These values must stay distinct so that one tag never matches another.
 */
private const val SELECT_AUDIO_FRAGMENT_TAG = "SELECT_AUDIO_FRAGMENT_TAG"
private const val EDIT_SEGMENT_MATERIAL_FRAGMENT_TAG = "EDIT_SEGMENT_MATERIAL_FRAGMENT_TAG"
private const val CHOOSE_TEMPLATE_FRAGMENT_TAG = "CHOOSE_TEMPLATE_FRAGMENT_TAG"
