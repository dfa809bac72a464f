/*
 * Maps each Shape to pixel sizes read from SolrozoModule.config, with separate sets for creation
 * and preview, and to a display label and drawable.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import android.util.Size
import tv.solrozo.components.ui.Shape
import tv.solrozo.modules.solrozo.ConfigSize
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.SolrozoModule

/**
 * Converts a configured width and height into an android.util.Size.
 */
fun ConfigSize.toSize() = Size(width, height)
/**
 * This when has no else branch, so any new Shape value needs its own branch here and in
 * previewSizeOf.
 */
fun Shape.createSizeOf() = when (this) {
    Shape.R16_9 -> SolrozoModule.config.create.size.size_h.toSize()
    Shape.R1_1 -> SolrozoModule.config.create.size.size_s.toSize()
    Shape.R9_16 -> SolrozoModule.config.create.size.size_v.toSize()
}

fun Shape.previewSizeOf() = when (this) {
    Shape.R16_9 -> SolrozoModule.config.preview.size.size_h.toSize()
    Shape.R1_1 -> SolrozoModule.config.preview.size.size_s.toSize()
    Shape.R9_16 -> SolrozoModule.config.preview.size.size_v.toSize()
}

/**
 * Returns an empty label and drawable id 0 for any shape missing from displayShapes.
 */
fun Shape.findDisplayShape() = displayShapes[this] ?: DisplayShape("", 0)

val displayShapes = mapOf(
    Shape.R16_9 to DisplayShape(
        "横屏",
        R.drawable.solrozo_create_mv_preview_shape_r16_9
    ),
    Shape.R1_1 to DisplayShape(
        "方形",
        R.drawable.solrozo_create_mv_preview_shape_r16_9
    ),
    Shape.R9_16 to DisplayShape(
        "竖屏",
        R.drawable.solrozo_create_mv_preview_shape_r16_9
    ),
)
