/*
 * Animates a progress bar's width and its percentage label toward a new target. animateTo snaps
 * both views to the previous endValue, moves it into startValue, stores the new target and
 * restarts. Each frame, the listener interpolates between the two values and hands the rounded
 * result to updateProgress.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.PropertyAnimation

/**
 * 进度属性动画。
 */
class ProgressPropertyAnimation(
    private val progressBar: View,
    private val progressText: TextView
) : PropertyAnimation(1000L, null) {

    var startValue: Int = 0
    var endValue: Int = 0

    init {
        updateListener = object : PropertyAnimation.AnimatorUpdateListener {
            override fun onUpdate(animation: PropertyAnimation, value: Float) {
                // Linear interpolation by the frame fraction: start 20, end 60 and fraction 0.5
                // give 40.
                updateProgress((startValue + (endValue - startValue) * value).roundToInt())
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun updateProgress(progress: Int) {
        // Values of 99 or more display as 99, so the label never reads 100%.
        val actualProgress = if (progress >= 99) 99 else progress
        progressText.text = String.format("%d%%", actualProgress)

        val layoutParams = progressBar.layoutParams as ConstraintLayout.LayoutParams
        // Two dp per percent, so 50 gives a 100 dp bar; the cast requires a ConstraintLayout
        // parent.
        layoutParams.width = DisplayUtils.dpToPx(progressBar.context, (actualProgress * 2).toFloat())
        progressBar.layoutParams = layoutParams
    }

    fun animateTo(progress: Int) {
        // 开始动画前，需更新到上一次结束值
        updateProgress(endValue)
        // 更新值
        startValue = endValue
        this.endValue = progress
        value = 0.0f
        super.start(null)
    }
}
