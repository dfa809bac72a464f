/*
 * Animates a score over 500 ms. Each frame interpolates from the previous target to the new one
 * and writes the value to the score view and its label.
 */
package tv.solrozo.main.create.mv.preview

import android.widget.TextView
import tv.solrozo.library.ui.PropertyAnimation

class ScorePropertyAnimation(
  private val scoreView: ScoreView,
  private val scoreTextView: TextView
) :
  PropertyAnimation(500, null) {

    var currentScore = -1.0
    var targetScore = -1.0

    init {
        setAnimatorUpdateListener(object : AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: PropertyAnimation, fraction: Float) {
                // 更新View分数
                setScore(currentScore + (targetScore - currentScore) * fraction)
            }

        })
    }

    /**
     * 更新View分数
     */
    fun setScore(score: Double) {
        scoreView.score = score
        // Negative scores, such as the initial -1.0, clear the text. Others are rounded to whole
        // numbers, so 87.6 shows 88.
        if (score < 0) {
            scoreTextView.text = ""
        } else {
            scoreTextView.text = String.format("%.0f", score)
        }
    }

    /**
     * 开始动画
     * @param target 最终分数
     */
    fun start(target: Double) {
        // 切换状态
        setScore(targetScore)
        // The old target becomes the start value, so going from 40 to 90 shows 65 at fraction 0.5.
        currentScore = targetScore
        targetScore = target
        // 开始
        fraction = 0f
        super.start(null)
    }

}
