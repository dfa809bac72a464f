/*
 * A custom seek bar that shows progress as the width of an inner fill view, as a fraction of this
 * view's width. Touches on the whole view resize the fill relative to where the finger went down.
 * On release the fill's fraction is sent to onSeekListener. The dragging flag connects the parts:
 * it blocks outside progress updates and switches the fill's colour and the indicator's
 * visibility.
 */
package tv.solrozo.components.ui.video.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import tv.solrozo.components.R

@SuppressLint("ClickableViewAccessibility")
class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Called only on ACTION_UP, with this view and the fill width as a fraction of the view width.
     */
    var onSeekListener: ((View, Double) -> Unit)? = null
    /**
     * Read back from the fill's current width. Writes are dropped while dragging so playback
     * updates don't override the finger.
     */
    var progress: Double
        get() = progressFor(progressBar.width)
        set(progress) {
            if (!dragging) {
                layoutProgress(progress)
            }
        }
    val progressBar: View
    val progressIndicator: View
    /**
     * This and startWidth are captured on ACTION_DOWN, and each move is measured from them.
     */
    private var touchDownX = 0f
    private var startWidth = 0
    private var dragging = false
        set(value) {
            field = value
            // Highlight the bar and show the indicator while dragging
            if (value) {
                progressBar.setBackgroundColor(Color.WHITE)
                progressIndicator.visibility = View.VISIBLE
            } else {
                progressBar.setBackgroundColor(0xFF666666.toInt())
                progressIndicator.visibility = View.INVISIBLE
            }
        }
    init {
        LayoutInflater.from(context).inflate(R.layout.components_ui_video_player_progress_bar, this, true)
        progressBar = findViewById(R.id.progress_bar_bar)
        progressIndicator = findViewById(R.id.progress_bar_indicator)
        // Returning true for every event keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    startWidth = progressBar.width
                    dragging = true
                }
                MotionEvent.ACTION_MOVE -> {
                    // The new width is the width at touch-down plus the finger's offset, capped at
                    // this view's width. From 100 px moved 50 px in a 400 px view, that gives 0.375.
                    layoutProgress(progressFor((startWidth + (event.x - touchDownX).roundToInt()).coerceAtMost(width)))
                }
                // A cancelled gesture puts the touch-down width back and reports nothing.
                MotionEvent.ACTION_CANCEL -> {
                    layoutProgress(progressFor(startWidth))
                    dragging = false
                }
                MotionEvent.ACTION_UP -> {
                    val progress = progressFor(progressBar.width)
                    layoutProgress(progress)
                    dragging = false
                    onSeekListener?.invoke(this, progress)
                }
            }
            true
        }
    }
    val isDragging: Boolean
        get() = dragging
    /**
     * Uses Double division, so a view width of 0 gives NaN for 0 px and Infinity otherwise.
     */
    fun progressFor(px: Int): Double {
        return px.toDouble() / width.toDouble()
    }
    private fun layoutProgress(progress: Double) {
        val layoutParams = progressBar.layoutParams as ConstraintLayout.LayoutParams
        // In a 400 px view, 0.375 gives 150 px. Progress 0 gives 1 px, because a width of 0 in
        // ConstraintLayout means match-constraint rather than empty.
        layoutParams.width = (width * progress).roundToInt().coerceAtLeast(1)
        progressBar.layoutParams = layoutParams
    }
}
