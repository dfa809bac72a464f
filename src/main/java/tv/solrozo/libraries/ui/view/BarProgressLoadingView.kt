/*
 * Shows loading progress as a horizontal bar whose width is a fraction of a background view's
 * width, with a percent label and a title. The progress setter clamps the value and pushes it into
 * the bar's visibility, its width and the label. BarProgressPropertyAnimation calls that same
 * setter on every frame of an animated change. Changes without animation, and resets, also snap
 * the animation, so its next run starts from the value on screen.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import tv.solrozo.libraries.R

class BarProgressLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ProgressLoadingView(
    context, attrs, defStyleAttr, defStyleRes
) {

    /**
     * Initialized before the init block runs, because resetProgress in init calls snapTo on it.
     */
    private val barAnimation = BarProgressPropertyAnimation(this)
    private val progressBar: Container
    private val progressBackground: Container
    private val progressTextView: TextView
    private val progressTitleTextView: TextView

    override var progress = 0.0
        set(value) {
            field = value.coerceIn(0.0, 1.0)

            // INVISIBLE rather than GONE keeps the bar's place in the layout while nothing is
            // drawn at zero.
            this.progressBar.visibility = if (this@BarProgressLoadingView.progress == 0.0) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            // The bar's width is the given fraction of the background's width.
            this.progressBar.layoutParams = (this.progressBar.layoutParams as ConstraintLayout.LayoutParams).also {
                // The background's width is read at the moment of setting, so a value set before
                // the background has been laid out gives a width of 0. For example, 0.25 of a 400
                // px background gives 100 px.
                it.width =
                    (this@BarProgressLoadingView.progress * this.progressBackground.width).roundToInt()
            }

            // Rounds to a whole percent, so 0.256 prints as 26%.
            this@BarProgressLoadingView.progressTextView.text =
                String.format("%.0f%%", 100 * this@BarProgressLoadingView.progress)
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
            barAnimation.animateTo(value)
        } else {
            // The value is set at once, then the animation is snapped to the clamped result so
            // that a later animated call starts here and not from an older target.
            this@BarProgressLoadingView.progress = value

            barAnimation.snapTo(this@BarProgressLoadingView.progress)
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.libraries_ui_bar_progress_loading_view, this, true)
        setDimBackground()
        progressBar = findViewById(R.id.progress_bar)
        progressBackground = findViewById(R.id.progress_background)
        progressTextView = findViewById(R.id.progress_text_view)
        progressTitleTextView = findViewById(R.id.progress_title_text_view)
        // Runs last because the progress setter writes to the views found above.
        resetProgress()
    }

    private fun resetProgress() {
        progress = 0.0
        barAnimation.snapTo(progress)
    }

    override fun hide() {
        // Progress is reset only when no alpha animation is running, then hiding proceeds either
        // way.
        if (!alphaAnimation.isActive()) {
            resetProgress()
        }
        super.hide()
    }
}
