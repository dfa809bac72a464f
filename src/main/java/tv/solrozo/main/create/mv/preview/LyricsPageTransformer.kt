/*
 * Shrinks, shifts and recolors ViewPager2 lyric pages based on their distance from the centre
 * page. A page's scale drops from 1 at the centre to 0.7 at position ±1, and the page is pulled
 * inward so neighbours sit close to it. Its lyrics_text_view gets a color blend inside ±1 and
 * fades out beyond that.
 */
package tv.solrozo.main.create.mv.preview

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.max
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.blendColors
import tv.solrozo.main.create.R

class LyricsPageTransformer(context: Activity) : ViewPager2.PageTransformer {

    private val margin = DisplayUtils.dp2px(context, 80F)
    private val textColor = ContextCompat.getColor(context, R.color.base_text_light_gray)
    private val highlightedTextColor = ContextCompat.getColor(context, R.color.base_text_red)

    private fun isShowing(position: Float) = position >= -1 && position <= 1

    /**
     * Inside ±1 the alpha stays at 1, and past that it falls linearly from 1 at |position| 1 to 0
     * at 1.7, so 1.35 gives 0.5.
     */
    private fun getAlpha(position: Float) = if (isShowing(position)) 1F else (1.7F - position.absoluteValue) / 0.7F

    private fun getTextColor(position: Float) = if (isShowing(position)) blendColors(textColor, highlightedTextColor, 1 - position.absoluteValue) else textColor

    override fun transformPage(page: View, position: Float) {
        // Pages shrink down to 0.7 of their size as they move away from the center
        val scale = max(1F - position.absoluteValue * 0.3F, 0.7F)
        // The offset is (1+s)·m·(1−(s−0.7)/0.3)/s. It is 0 at the centre, about 1.09m at position
        // 0.5 where s is 0.85, and about 2.43m at s 0.7.
        val offset = ((1F + scale) * margin - (scale - 0.7F) / 0.3F * margin * (1F + scale)).div(scale)
        page.scaleX = scale
        page.scaleY = scale
        if (position < 0) {
            page.translationX = offset
        } else {
            page.translationX = -offset
        }

        val textView = page.findViewById<TextView>(R.id.lyrics_text_view)
        textView.setTextColor(getTextColor(position))
        textView.alpha = getAlpha(position)
    }

}
