/*
 * Styles the pages of the segment text pager as they scroll. The centred page is full size with
 * highlighted text. Neighbours shrink towards 0.7 scale and are pulled inwards, and pages more
 * than one step away fade out. transformPage derives scale and offset from the page position, then
 * colours and fades the page's text view.
 */
package tv.solrozo.main.create.vlog.preview

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.blendColors
import tv.solrozo.main.create.R

class TextPageTransformer(context: Activity) : ViewPager2.PageTransformer {

    private val margin = DisplayUtils.dp2px(context, 80f)
    private val textColor = ContextCompat.getColor(context, R.color.base_text_light_gray)
    private val highlightedTextColor = ContextCompat.getColor(context, R.color.base_text_red)

    override fun transformPage(page: View, position: Float) {
        // Pages shrink down to 0.7 away from the center; neighbours are pulled towards it
        val scale = max(1 - abs(position) * 0.3f, 0.7f)

        // Worked values, with m as margin. At position 0, scale is 1, extraOffset is 2m and offset
        // is 0. At position 0.5, scale is 0.85, extraOffset is 0.925m and offset is about 1.09m.
        // At position 1 and beyond, scale is 0.7, extraOffset is 0 and offset is 1.7m / 0.7, about
        // 2.43m.
        val extraOffset = (scale - 0.7f) / 0.3f * margin * (1 + scale)
        val offset = ((margin * (1 + scale)) - extraOffset) / scale

        page.scaleX = scale
        page.scaleY = scale

        // A page left of centre (negative position) moves right and a page on the right moves
        // left, so both close in on the centre.
        if (position < 0) {
            page.translationX = offset
        } else {
            page.translationX = -offset
        }

        val textView = page.findViewById<TextView>(R.id.text_view)
        textView.setTextColor(getTextColor(position))
        textView.alpha = getAlpha(position)
    }

    private fun getAlpha(position: Float): Float {
        // Within ±1 the text is opaque. Past that it fades linearly: alpha is 1 at |position| 1,
        // 0.5 at 1.35 and 0 at 1.7.
        return if (!isShowing(position)) {
            ((1.7f - abs(position)) / 0.7f)
        } else {
            1f
        }
    }

    private fun getTextColor(position: Float): Int {
        var color = textColor

        if (isShowing(position)) {
            // The blend ratio is 1 at the centre and 0 at ±1. Outside ±1 the plain text colour is
            // used.
            color = blendColors(textColor, highlightedTextColor, 1 - abs(position))
        }

        return color
    }

    private fun isShowing(position: Float): Boolean {
        return position <= 1f && position >= -1f
    }

}
