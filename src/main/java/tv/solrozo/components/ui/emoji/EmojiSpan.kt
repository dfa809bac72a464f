/*
 * Draws an emoji drawable vertically centred in its line, using bounds set before the span is
 * attached.
 */
package tv.solrozo.components.ui.emoji

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class EmojiSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int,
        end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        // Example: top 0, bottom 60, drawable height 40 gives 10; integer division drops odd half
        // pixels.
        val top = top + (bottom - top - drawable.bounds.bottom) / 2
        canvas.save()
        canvas.translate(x, top.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
