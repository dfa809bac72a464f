package tv.solrozo.libraries.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A [ViewPager2] wrapper which, while [autoPlayEnabled] is set, moves to the next page at a fixed interval.
 * Touching the view pauses the auto play; releasing it restarts the auto play.
 */
class LoopViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var viewPager: ViewPager2

    init {
        viewPager = ViewPager2(context)
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val viewPager2: ViewPager2
        get() = viewPager

    /**
     * Whether auto play is enabled. default is false.
     */
    var autoPlayEnabled: Boolean = false

    /**
     * auto play interval, in milliseconds.
     */
    private val intervalMillis: Long = 3000

    /**
     * message what to auto play next.
     */
    private val messageWhat = 201

    private val handler: Handler =
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            // Advances one page with a smooth scroll and re-posts itself, so paging continues
            // until cancelAutoPlay. autoPlayEnabled is not checked here.
            override fun handleMessage(msg: Message) {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                scheduleNext()
            }
        }

    private fun scheduleNext() {
        handler.sendEmptyMessageDelayed(messageWhat, intervalMillis)
    }

    /**
     * Cancelling first keeps at most one pending message; otherwise repeated calls would stack
     * messages and shorten the interval. Starts even when autoPlayEnabled is false.
     */
    fun restartAutoPlay() {
        cancelAutoPlay()
        scheduleNext()
    }

    /**
     * Handled in dispatchTouchEvent so the pause applies even when a child consumes the gesture.
     * The event is always passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (autoPlayEnabled) {
                    cancelAutoPlay()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                if (autoPlayEnabled) {
                    restartAutoPlay()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun cancelAutoPlay() {
        // A null token removes every message on this handler, which only ever holds the auto-play
        // message.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop once detached. It is not restarted on reattach.
        cancelAutoPlay()
    }
}
