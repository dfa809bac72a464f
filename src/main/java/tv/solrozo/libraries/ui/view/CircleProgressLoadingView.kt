/*
 * Shows loading progress in a CircleProgressView with a percent label and a title. The clamped
 * progress setter updates both the circle and the label. Animated changes go to
 * CircleProgressPropertyAnimation through animateTo. Changes without animation, and resets, set
 * progress directly and snap the animation to the value on screen.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import tv.solrozo.libraries.R

class CircleProgressLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ProgressLoadingView(
    context, attrs, defStyleAttr, defStyleRes
) {

    private val circleAnimation = CircleProgressPropertyAnimation(this)
    private val circleProgressView: CircleProgressView
    private val progressTextView: TextView
    private val progressTitleTextView: TextView

    override var progress = 0.0
        set(value) {
            // Clamped, so 1.3 becomes 1.0 (label 100%) and negative values become 0.0.
            field = value.coerceIn(0.0, 1.0)
            this.circleProgressView.progress = this@CircleProgressLoadingView.progress
            this@CircleProgressLoadingView.progressTextView.text =
                String.format("%.0f%%", 100 * this@CircleProgressLoadingView.progress)
        }

    override var text: String
        get() {
            return progressTitleTextView.text.toString()
        }
        set(value) {
            progressTitleTextView.text = value
        }

    override fun setProgress(value: Double, animated: Boolean) {
        if (animated) {
            circleAnimation.animateTo(value)
        } else {
            this@CircleProgressLoadingView.progress = value
            // Snapped to the clamped value, so the next animated change starts from what is on
            // screen.
            circleAnimation.snapTo(this@CircleProgressLoadingView.progress)
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.libraries_ui_circle_progress_loading_view, this, true)
        setDimBackground()
        circleProgressView = findViewById(R.id.circle_progress_view)
        progressTextView = findViewById(R.id.progress_text_view)
        progressTitleTextView = findViewById(R.id.progress_title_text_view)
        // Runs after the views are found, because the progress setter writes to them.
        resetProgress()
    }

    private fun resetProgress() {
        progress = 0.0
        circleAnimation.snapTo(progress)
    }

    override fun hide() {
        // The reset is skipped while the alpha animation is running; hiding proceeds either way.
        if (!alphaAnimation.isActive()) {
            resetProgress()
        }
        super.hide()
    }
}
