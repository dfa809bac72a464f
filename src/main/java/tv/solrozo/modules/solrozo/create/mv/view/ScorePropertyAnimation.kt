/*
 * Animates a ScoreView ring and its numeric label the same way. animateTo snaps to the previous
 * endValue, shifts it into startValue and restarts, and the listener feeds interpolated scores to
 * updateScore.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.annotation.SuppressLint
import android.widget.TextView
import tv.solrozo.libraries.ui.PropertyAnimation

/**
 * 得分属性动画。
 */
class ScorePropertyAnimation(
    private val scoreView: ScoreView,
    private val scoreText: TextView
) : PropertyAnimation(500L, null) {

    /**
     * -1 means no score yet; updateScore clamps it to 0, so the first animation runs up from 0.
     */
    var startValue: Double = -1.0
    var endValue: Double = -1.0

    init {
        updateListener = object : PropertyAnimation.AnimatorUpdateListener {
            override fun onUpdate(animation: PropertyAnimation, value: Float) {
                updateScore(startValue + (endValue - startValue) * value)
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun updateScore(score: Double) {
        val actualScore = score.coerceAtLeast(0.0)
        scoreView.score = actualScore
        // %.0f rounds to a whole number, so 79.6 shows as 80.
        scoreText.text = String.format("%.0f", actualScore)
    }

    fun animateTo(score: Double) {
        if (score == endValue) return
        // 开始动画前，需更新到上一次结束值
        updateScore(endValue)
        // 更新值
        startValue = endValue
        this.endValue = score
        value = 0.0f
        super.start(null)
    }
}
