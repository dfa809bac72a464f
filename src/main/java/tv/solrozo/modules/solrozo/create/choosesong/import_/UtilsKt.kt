/*
 * Picks a media file's display shape from aspect ratio and rotation.
 */
@file:JvmName("UtilsKt")

package tv.solrozo.modules.solrozo.create.choosesong.import_

import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.ui.Shape

fun MediaFile.resolveShape(): Shape {
    val scale = width.toDouble() / height.toDouble()
    val rota = orientation / 90
    return when {
        // E.g. 1920x1080 at orientation 90: scale 1.78, rota 1, giving R9_16.
        scale > 1.1 -> if (rota % 2 == 0) Shape.R16_9 else Shape.R9_16
        scale < 0.9 -> if (rota % 2 == 0) Shape.R9_16 else Shape.R16_9
        else -> Shape.R1_1
    }
}
