package tv.solrozo.libraries.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundCornerOutlineProvider(private val radius: Float = -1f) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // A non-positive radius rounds the ends fully (half the view height)
        val r = if (radius > 0f) radius else view.height / 2f
        outline.setRoundRect(0, 0, view.width, view.height, r)
    }
}
