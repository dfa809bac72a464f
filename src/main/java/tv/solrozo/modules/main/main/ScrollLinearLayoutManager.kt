package tv.solrozo.modules.main.main

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical layout manager whose smooth scroll drifts slowly, for the gallery's endlessly moving
 * background: smoothScrollToPosition(Int.MAX_VALUE) keeps it creeping until stopScroll.
 */
class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel: a slow, steady drift instead of a fling.
                return SPEED_MS_PER_INCH / displayMetrics.densityDpi
            }
        }
        // Clamped to the last item, as the scroller needs a position that exists.
        scroller.targetPosition = position.coerceIn(0, maxOf(0, itemCount - 1))
        startSmoothScroll(scroller)
    }

    companion object {
        private const val SPEED_MS_PER_INCH = 20000f
    }
}
