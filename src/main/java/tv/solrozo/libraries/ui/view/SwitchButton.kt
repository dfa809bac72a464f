/*
 * Draws an on/off switch as a rounded track with a round thumb, and animates the thumb between its
 * two ends on each click. onSizeChanged derives the track radius, the thumb radius and the thumb's
 * two end positions from the view's size. The click listener starts a 300 ms animator whose
 * updates move the thumb. Only when the animation ends is the checked flag flipped, the track
 * recolored and the listener told. setChecked changes the state at once, with no animation and no
 * listener call.
 */
package tv.solrozo.libraries.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.DisplayUtils

class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    val defaultWidth: Int
    val defaultHeight: Int
    val padding: Int
    /**
     * Stays 0 until onSizeChanged sets it to half the height.
     */
    var cornerRadius: Float
    val inset: Int
    var checkedColor: Int
    var unCheckedColor: Int
    var thumbColor: Int

    /**
     * During an animation this still holds the state from before the click.
     */
    private var checked = false
    var thumbX: Float
    var thumbY: Float
    var thumbRadius: Float
    /**
     * The thumb centre's x for the unchecked end (startX) and the checked end (endX), both set in
     * onSizeChanged.
     */
    var startX: Float
    var endX: Float

    val backgroundPaint: Paint
    val thumbPaint: Paint

    /**
     * Runs from 0 to 1; the update listener maps that fraction onto the thumb's path.
     */
    var animator = ValueAnimator.ofFloat(0.0f, 1f)

    init{
        defaultWidth = DisplayUtils.dpToPx(context,54f)
        defaultHeight = DisplayUtils.dpToPx(context,26f)
        padding =  DisplayUtils.dpToPx(context,2f)
        cornerRadius =  0f;
        inset =  DisplayUtils.dpToPx(context,4f)
        checkedColor =  0xFFFF5543.toInt()
        unCheckedColor =  0xFF999999.toInt()
        thumbColor =  0xFFFFFFFF.toInt()

        thumbX =  0f
        thumbY =  0f
        thumbRadius =  0f
        startX =  0f
        endX =  0f

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = unCheckedColor
            style = Paint.Style.FILL
        }

        thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = thumbColor
            style = Paint.Style.FILL
        }

        // XML attributes override the default colors, and the track color is set after reading
        // them so it matches the initial state.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        checked = ta.getBoolean(R.styleable.SwitchButton_switchChecked, false)
        checkedColor = ta.getColor(R.styleable.SwitchButton_checkedBackgroundColor, checkedColor)
        unCheckedColor = ta.getColor(R.styleable.SwitchButton_unCheckedBackgroundColor, unCheckedColor)
        backgroundPaint.setColor(if(checked) checkedColor else unCheckedColor)
        ta.recycle()

        animator.setDuration(300)
        animator.setRepeatCount(0)
        animator.addUpdateListener { animation ->
            val f = animation.getAnimatedValue() as Float
            // Because checked has not flipped yet, a checked switch moves from endX (f = 0) to
            // startX (f = 1), and an unchecked one moves the other way.
            thumbX = if (checked){
                startX + (endX - startX)*(1f - f)
            }else{
                startX + (endX - startX)*f
            }
            postInvalidate()
        }

        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            // ValueAnimator.cancel also calls onAnimationEnd, so cancelling a running toggle flips
            // the state as well and reports it to the listener.
            override fun onAnimationEnd(animation: Animator) {
                checked = !checked
                backgroundPaint.setColor(if(checked) checkedColor else unCheckedColor)
                listener?.onCheckedChanged(this@SwitchButton, checked)
                postInvalidate()
            }

        })

        setOnClickListener(OnClickListener { toggleAnimation() })
        setClickable(true)
    }

    fun isChecked(): Boolean = checked

    fun toggleAnimation() {
        // A click during a running animation cancels it, which flips the state, and then starts a
        // new run from the end that matches the new state.
        if (animator.isRunning()) {
            animator.cancel()
        }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(0f, 0f, getWidth().toFloat(), getHeight().toFloat(), cornerRadius, cornerRadius, backgroundPaint)
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // wrap_content arrives as AT_MOST and is replaced by an exact 54 x 26 dp default; EXACTLY
        // and UNSPECIFIED specs pass through unchanged.
        super.onMeasure(if (widthMode == MeasureSpec.AT_MOST) MeasureSpec.makeMeasureSpec(
            defaultWidth, MeasureSpec.EXACTLY
        ) else widthMeasureSpec, if (heightMode == MeasureSpec.AT_MOST) MeasureSpec.makeMeasureSpec(
            defaultHeight, MeasureSpec.EXACTLY
        ) else heightMeasureSpec
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Example with padding 2 px, inset 4 px and a 54 x 26 px view: cornerRadius 13,
        // thumbRadius 11, startX 15, endX 39, thumbY 13.
        cornerRadius = h * 0.5f
        thumbRadius = (h - 2f * padding) * 0.5f
        startX = thumbRadius + inset
        endX = w - thumbRadius - inset
        thumbY = h * 0.5f
        // Moves the thumb to the end that matches the current state whenever the size changes.
        thumbX = if (checked) endX else startX
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setChecked(checked: Boolean) {
        if (checked != this.checked) {
            this.checked = checked
            backgroundPaint.setColor(if (checked) checkedColor else unCheckedColor)
            // Equals endX when checked.
            thumbX = if (this.checked) startX + (endX - startX) else startX
            invalidate()
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(button: SwitchButton, isChecked: Boolean)
    }

    //滑动结束之后回调
    private var listener: OnCheckedChangeListener? = null
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

}
