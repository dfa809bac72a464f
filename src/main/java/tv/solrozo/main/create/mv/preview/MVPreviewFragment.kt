/*
 * Declares two private fragment tag constants, each equal to its own name.
 */
package tv.solrozo.main.create.mv.preview

private const val CHOOSE_TEMPLATE_FRAGMENT_TAG = "CHOOSE_TEMPLATE_FRAGMENT_TAG"
private const val EDIT_SEGMENT_MATERIAL_FRAGMENT_TAG = "EDIT_SEGMENT_MATERIAL_FRAGMENT_TAG"
