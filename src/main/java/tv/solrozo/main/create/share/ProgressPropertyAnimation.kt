/*
 * Animates a progress bar and its percentage text from the previous target to a new one, widening
 * the bar by 2 dp per percent. start first snaps the display to the previous target. Each
 * animation therefore begins where the last one was heading, even if that one was cut short.
 */
package tv.solrozo.main.create.share

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.library.ui.PropertyAnimation

class ProgressPropertyAnimation(private val progressBar: View,
                                private val progressTextView: TextView)
    : PropertyAnimation(1000, null) {
    var targetProgress = 0
    var currentProgress = 0

    init {
        setAnimatorUpdateListener(object: PropertyAnimation.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: PropertyAnimation, fraction: Float) {
                // Linear interpolation between the two values. For example, going from 40 to 80 at
                // fraction 0.25 gives 50.
                val progress = currentProgress + (targetProgress - currentProgress) * fraction
                setProgress(progress.roundToInt())
            }
        })
    }

    fun setProgress(progress: Int) {
        var progressValue = progress
        // Values above 99 are capped, so the display never shows 100% and the bar never grows past
        // 198 dp. Negative values are not clamped.
        if (progressValue >= 99) {
            progressValue = 99
        }
        progressTextView.text = String.format("%d%%", progressValue)
        val layoutParams = progressBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = DisplayUtils.dp2px(progressBar.context, progressValue * 2F)
        progressBar.layoutParams = layoutParams
    }

    fun start(progress: Int) {
        // The order matters: the old target becomes the new start before targetProgress is
        // overwritten.
        setProgress(targetProgress)
        currentProgress = targetProgress
        targetProgress = progress
        setFraction(0F)
        super.start(null)
    }
}
