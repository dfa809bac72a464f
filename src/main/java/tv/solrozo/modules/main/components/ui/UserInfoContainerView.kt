/*
 * A ConstraintLayout that acts as a vertical nested-scroll parent and settles its own scrollY at
 * pullThreshold, which is 100 dp in pixels. Upward drags first push scrollY up to the threshold,
 * and only then does the child scroll. Downward scroll that the child leaves unconsumed pulls this
 * view toward 0 at one fifth of the rate. When a gesture stops below the threshold, a coroutine
 * may fire onPullDownToTop, then animates scrollY back to the threshold.
 */
package tv.solrozo.modules.main.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.solrozo.libraries.ui.DisplayUtils
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class UserInfoContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs
), NestedScrollingParent3 {
    companion object {
        const val PULL_DOWN_DISTANCE = 100f
    }

    /**
     * Invoked on release when scrollY is under 20 px. The view waits 500 ms and then still
     * animates back.
     */
    var onPullDownToTop: ((view: UserInfoContainerView) -> Unit)? = null
    private val scrollingParentHelper = NestedScrollingParentHelper(this)
    /**
     * Each gesture stop cancels the previous job, so only one settle animation runs at a time.
     */
    private var scrollJob: Job? = null
    private val pullThreshold = DisplayUtils.dpToPx(context, PULL_DOWN_DISTANCE)

    /**
     * Accepts only vertical nested scrolls, so horizontal ones never reach the handlers below.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean =
        (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollingParentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Example: with a threshold of 300, scrollY 250 and dy 80, this view moves 50 and the child
     * receives the remaining 30.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0) {
            if (scrollY < pullThreshold) {
                val transY = min(dy, pullThreshold - scrollY)
                scrollBy(0, transY)
                consumed[1] += transY
            }
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper.onStopNestedScroll(target, type)
        if (scrollY < pullThreshold) {
            scrollJob?.cancel()
            // MainScope dispatches on the main thread, which the scrollTo calls need.
            scrollJob = MainScope().launch {
                // 20 is in raw pixels, not dp.
                if (scrollY < 20) {
                    onPullDownToTop?.invoke(this@UserInfoContainerView)
                    delay(500)
                }
                if (scrollY < pullThreshold) {
                    val startScrollY = scrollY.toDouble()  // 动画起始 scrollY
                    val finalScrollY = pullThreshold.toDouble()  // 动画结束 scrollY
                    val totalDeltaY = finalScrollY - startScrollY  // 总滚动量

                    // 定义动画总时长和帧数
                    val animationDuration = 0.2 * totalDeltaY / pullThreshold // 动画持续时长(秒)，按剩余距离比例缩放，整段距离为 0.2s
                    val frameRate = 60  // 每 1s 所执行的帧次数
                    val totalFrames = frameRate * animationDuration  // 总帧数

                    // If the delta is below pullThreshold / 12, there is less than one frame of
                    // travel, so it jumps straight to the threshold.
                    if (totalFrames < 1) {
                        scrollTo(0, pullThreshold)
                        return@launch
                    }

                    val frameDuration = 1000.0 / frameRate  // 每帧的毫秒数

                    // 使用线性插值计算每帧的 scrollY 值
                    for (i in 0..totalFrames.roundToInt()) {
                        // For 6 frames over 150 px, each step adds 25 px and waits about 17 ms.
                        // Rounding can add an extra step, so min clamps the value at the
                        // threshold.
                        val newScrollY = startScrollY + (totalDeltaY / totalFrames) * i
                        val targetScrollY = min(newScrollY.roundToInt(), pullThreshold)
                        scrollTo(0, targetScrollY)
                        delay(frameDuration.roundToLong())
                    }
                    // Lands exactly on the threshold, whatever rounding did in the loop.
                    scrollTo(0, pullThreshold)
                }
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // A negative dyUnconsumed means the child is at its top and the finger is pulling down.
        if (dyUnconsumed < 0) {
            if (scrollY > 0) {
                // Integer division truncates toward zero, so -12 becomes -2 and -4 becomes 0.
                // Consumed reports only that fifth.
                val transY = dyUnconsumed / 5
                scrollBy(
                    0, transY
                )
                consumed[1] += transY
            }
        }
    }

    /**
     * This overload has no consumed array and is left empty, so all handling goes through the
     * seven-argument version.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // do nothing
    }

}
