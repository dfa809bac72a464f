/*
 * Outlines a view's full bounds as a rounded rectangle; a radius of zero or less uses half the
 * height, e.g. 24px for a 48px-tall view.
 */
package tv.solrozo.library.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundCornerOutlineProvider @JvmOverloads constructor(private val radius: Float = -1f) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = if (radius > 0f) radius else view.height / 2f
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
