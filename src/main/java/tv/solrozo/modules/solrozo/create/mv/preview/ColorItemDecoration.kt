/*
 * RecyclerView decoration that adds left spacing before the items at adapter positions 0, 1 and 5,
 * and draws a white stroked frame over the child at the mutable position. Changing position does
 * not redraw anything by itself, so the list must be redrawn for the frame to move.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.DisplayUtils

class ColorItemDecoration(
    val strokeWidth: Float,
    position: Int = -1
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // The label is needed because Paint has its own strokeWidth, so an unqualified name would
        // assign Paint's value to itself.
        strokeWidth = this@ColorItemDecoration.strokeWidth
    }

    private val rect = RectF()

    /**
     * With the default -1, getChildAt gets a negative index and returns null, so no frame is
     * drawn.
     */
    var position: Int = position

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1) and all other positions match no branch and keep a zero left offset.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.left = DisplayUtils.dpToPx(parent.context, 16f)
            }
            1, 5 -> {
                outRect.left = DisplayUtils.dpToPx(parent.context, 10f)
            }
        }
    }

    // Draws a stroke around the item at the selected position.
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            val firstPosition = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            // The adapter position is mapped to a child index, so position 7 with first visible 5
            // gives child 2.
            val child = parent.getChildAt(position - firstPosition)
            // With a stroke of 4, the sides grow outward by 2 while the top and bottom move inward
            // by 2.
            rect.set(
                child.left - strokeWidth / 2,
                child.top + strokeWidth / 2,
                child.right + strokeWidth / 2,
                child.bottom - strokeWidth / 2
            )
            c.drawRect(rect, paint)
        } catch (exception: Throwable) {
            // The selected item may not be on screen.
        }
    }
}
