/*
 * Supplies a view outline with a separate radius per corner, for views clipped through
 * setCornerRadii. On API 30 and above it builds a rounded-rectangle Path that covers the view's
 * bounds.
 */
package tv.solrozo.libraries.ui

import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

class CornerOutlineProvider(
    private val radiusTopLeft: Float = -1f,
    private val radiusTopRight: Float = -1f,
    private val radiusBottomRight: Float = -1f,
    private val radiusBottomLeft: Float = -1f
) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        view?.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Below API 30 a single radius, the largest one, is used for all corners
                val radius = maxOf(radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft)
                outline?.setRoundRect(0, 0, width, height, radius)
            } else {
                // Negative radii, including the -1 defaults, clamp to 0 and leave that corner
                // square.
                val left = radiusTopLeft.coerceAtLeast(0f)
                val right = radiusTopRight.coerceAtLeast(0f)
                val bottom = radiusBottomRight.coerceAtLeast(0f)
                val top = radiusBottomLeft.coerceAtLeast(0f)
                val p = Path().apply {
                    // addRoundRect takes an x and a y radius for each corner, clockwise from
                    // top-left, so each value appears twice; left, right, bottom and top hold the
                    // top-left, top-right, bottom-right and bottom-left radii.
                    addRoundRect(
                        0f,
                        0f,
                        width * 1f,
                        height * 1f,
                        floatArrayOf(
                            left, left,
                            right, right,
                            bottom, bottom, top, top
                        ),
                        Path.Direction.CW
                    )
                }
                outline?.setPath(p)
            }
        }
    }
}
