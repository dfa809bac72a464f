/*
 * Acts as a vertical nested-scroll parent with its own scroll range of pullDownDistance pixels.
 * Upward drags first scroll this view until that range is used up. Downward drag that the child
 * leaves unconsumed scrolls this view back at a fifth of the speed. When the gesture stops, a
 * coroutine reports a pull near the top and then animates back to pullDownDistance.
 * pullDownAnimationJob holds the one running animation.
 */
package tv.solrozo.main.main.component.ui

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
import tv.solrozo.library.ui.DisplayUtils
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class UserInfoContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs), NestedScrollingParent3 {
    companion object {
        const val PULL_DOWN_DISTANCE_DP = 100.0f
    }

    /**
     * Called by the stop animation when scrollY is under 20 pixels, before its 500 ms pause.
     */
    var onPullDownToTop: ((feedsView: UserInfoContainerView) -> Unit)? = null

    private var pullDownAnimationJob: Job? = null
    private val parentHelper = NestedScrollingParentHelper(this)
    private val pullDownDistance = DisplayUtils.dp2px(context, PULL_DOWN_DISTANCE_DP)

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)

        // Cancelling the old job first means only one animation moves scrollY at a time.
        if (scrollY < pullDownDistance) {
            pullDownAnimationJob?.cancel()
            pullDownAnimationJob = MainScope().launch {
                // 如果距离顶部不远，则通知

                if (scrollY < 20) {
                    onPullDownToTop?.invoke(this@UserInfoContainerView)
                    delay(500)
                }

                if (scrollY >= pullDownDistance) {
                    return@launch
                }

                // Read after the optional pause, so the animation starts from wherever the view is
                // then. A full range takes 12 frames (0.2 s at 60 fps): with a range of 300 and
                // scrollY at 150, that gives 6 frames of 25 px each, about 17 ms apart.
                val startY = scrollY.toDouble()
                val endY = pullDownDistance.toDouble()
                val distance = endY - startY
                val frameCount = distance * 0.2 / pullDownDistance * 60

                // A gap under a twelfth of the range jumps straight to the end.
                if (frameCount < 1) {
                    scrollTo(0, pullDownDistance)
                    return@launch
                }

                val frames = frameCount.roundToInt()

                for (i in 0..frames) {
                    val destination = (startY + ((distance / frameCount) * i)).roundToInt()
                    scrollTo(0, min(destination, pullDownDistance))
                    delay((1000 / 60.0).roundToLong())
                }

                scrollTo(0, pullDownDistance)
            }
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // 如果还有未消费的下滑，则直接消费（减缓到20%的滑动速度）
        if (dyUnconsumed < 0 && scrollY > 0) {
            // Integer division truncates toward zero, so -23 consumes -4, and -4 consumes nothing.
            val consume = dyUnconsumed / 5

            scrollBy(0, consume)
            consumed[1] += consume
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {

    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0 && scrollY < pullDownDistance) {
            // Takes only what is left of the range. For example, range 300, scrollY 250 and dy 80
            // consume 50 and leave 30 for the child.
            val consume = min(dy, pullDownDistance - scrollY)

            scrollBy(0, consume)
            consumed[1] += consume
            return
        }
    }
}
