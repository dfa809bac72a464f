/*
 * Lets a vertical drag anywhere inside this ConstraintLayout, even over child views, be reported
 * to a delegate as start, progress and end. Every touch goes first to a GestureDetector, whose
 * onScroll sets isStartScroll once the finger has moved more than 10 px vertically. From then on,
 * onInterceptTouchEvent takes the rest of the gesture away from the children, and
 * dispatchTouchEvent reports the end on up or cancel. ACTION_DOWN clears the flag for each new
 * gesture.
 */
package tv.solrozo.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import androidx.constraintlayout.widget.ConstraintLayout

/// 包含自定义手势的内容容器视图
class BaseBottomPopupViewContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr :Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var delegate: BaseBottomPopupViewContentView.Delegate? = null

    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!isStartScroll) {
                // Only vertical distance counts, measured in raw screen coordinates from the down
                // event, so a purely horizontal drag never starts the custom scroll.
                isStartScroll = Math.abs(e2.rawY - e1.rawY) > 10
                if (isStartScroll) delegate?.onScrollStart(this@BaseBottomPopupViewContentView)
            }
            if (isStartScroll) {
                delegate?.onScroll(this@BaseBottomPopupViewContentView, e1, e2)
            }
            return true
        }

    })

    // 为true表示已开始自定义滚动手势，此时拦截子view的触摸事件
    private var isStartScroll: Boolean = false

    interface Delegate {
        fun onScrollStart(contentView: BaseBottomPopupViewContentView)
        fun onScroll(contentView: BaseBottomPopupViewContentView, e1: MotionEvent, e2: MotionEvent)
        fun onScrollEnd(contentView: BaseBottomPopupViewContentView)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }

    // 把这个View分发到的事件分发给gestureDetector处理手势交互
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var handled = gestureDetector.onTouchEvent(ev)

        // onScrollEnd fires on the up or cancel that ends a started scroll; the flag stays set
        // until the next ACTION_DOWN resets it.
        if (isStartScroll && (ev.action == ACTION_UP || ev.action == ACTION_CANCEL)) {
            delegate?.onScrollEnd(this)
        }

        // The detector's result is discarded, and the return value comes from normal dispatch, so
        // children keep receiving events until interception begins.
        handled = super.dispatchTouchEvent(ev)
        return handled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == ACTION_DOWN) {
            isStartScroll = false
            super.onInterceptTouchEvent(ev)
        }
        else if(isStartScroll) {
            // Once this returns true, the framework sends ACTION_CANCEL to the child and routes
            // later events to this view's onTouchEvent.
            true    // 已确定是自定义滚动手势，不需要在子View那消耗事件
        }
        else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
