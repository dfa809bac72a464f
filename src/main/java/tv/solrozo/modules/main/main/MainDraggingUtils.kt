/*
 * Drives a draggable seek bar. Touch events resize a bar view inside its container, and the bar's
 * width divided by the total width is the progress. Lifting the finger posts a seek event carrying
 * that progress. From down until up or cancel, it keeps the starting touch x, the starting bar
 * width and a dragging flag that callers can query.
 */
package tv.solrozo.modules.main.main

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import org.greenrobot.eventbus.EventBus
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.main.flow.FlowVideoSeekEvent

class MainDraggingUtils {
    /**
     * Captured on ACTION_DOWN so that each move is measured from where the drag began, not from
     * the previous move.
     */
    private var downX: Float = 0.0f
    private var startWidth: Int = 0
    private var dragging: Boolean = false

    fun ratio(currentWidth: Int, totalWidth: Int): Double {
        return currentWidth / totalWidth.toDouble()
    }

    fun isDragging(): Boolean {
        return dragging
    }

    fun onTouchEvent(
        motionEvent: MotionEvent,
        totalWidth: Int,
        progressBarContainer: View,
        progressBar: View,
        progressIndicator: View
    ) {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN ->  {
                downX = motionEvent.x
                startWidth = progressBar.width
                updateDragState(true, progressBar, progressIndicator)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a down at x 100 on a 200 px bar, then a move to x 150, gives delta 50.
                // With a 1000 px total the ratio is 250/1000 = 0.25, so the bar becomes 250 px.
                // The ratio is not capped at 1.
                val delta = (motionEvent.x - downX).roundToInt()
                updateProgressBar(ratio(startWidth + delta, totalWidth), totalWidth, progressBarContainer, progressBar)
            }
            MotionEvent.ACTION_UP -> {
                // The bar's current width is taken as the final progress, and that same value is
                // sent in FlowVideoSeekEvent.
                val progress = ratio(progressBar.width, totalWidth)
                updateProgressBar(progress, totalWidth, progressBarContainer, progressBar)
                updateDragState(false, progressBar, progressIndicator)
                EventBus.getDefault().post(FlowVideoSeekEvent(progress))
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled drag restores the width from when it began and posts no seek event.
                updateProgressBar(ratio(startWidth, totalWidth), totalWidth, progressBarContainer, progressBar)
                updateDragState(false, progressBar, progressIndicator)
            }
        }
    }

    fun updateDragState(dragging: Boolean, progressBar: View, progressIndicator: View) {
        this.dragging = dragging
        if (dragging) {
            progressBar.setBackgroundColor(Color.WHITE)
            progressIndicator.visibility = View.VISIBLE
        } else {
            progressBar.setBackgroundColor(0xFF666666.toInt())
            progressIndicator.visibility = View.INVISIBLE
        }
    }

    /**
     * A null progress hides the whole container. Otherwise the width is progress × totalWidth
     * rounded and held to at least 1 px, so 0.0004 × 1000 rounds to 0 and is raised to 1.
     */
    fun updateProgressBar(progress: Double?, totalWidth: Int, progressBarContainer: View, progressBar: View) {
        if (progress == null) {
            progressBarContainer.visibility = View.GONE
            return
        }
        val params = progressBar.layoutParams as ConstraintLayout.LayoutParams
        params.width = (progress * totalWidth).roundToInt().coerceAtLeast(1)
        progressBar.layoutParams = params
        if (progressBarContainer.visibility != View.VISIBLE) {
            progressBarContainer.visibility = View.VISIBLE
        }
    }

    fun updateVisibility(mainTab: MainTab, progressBarContainer: View) {
        val visibility = if (mainTab == MainTab.Flow) {
            // On the Flow tab the bar shows when the current flow tab is not visible or the user
            // is logged in; every other tab hides it.
            if (!FlowTabDataManager.instance.getCurrentTab().isVisible || AccountManager.instance.isLoggedIn()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
        if (progressBarContainer.visibility != visibility) {
            progressBarContainer.visibility = visibility
        }
    }

}
