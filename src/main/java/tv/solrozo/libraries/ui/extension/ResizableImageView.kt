/*
 * Image view that takes the width it is offered and picks its height so the view keeps the
 * drawable's aspect ratio.
 */
package tv.solrozo.libraries.ui.extension

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

/**
 * 一个根据图像的宽高比例自适应高度的ImageView
 */
class ResizableImageView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Height is width × intrinsic height ÷ intrinsic width, rounded up; e.g. a 400×300 drawable
     * offered 1080 px gives ceil(810.0) = 810. The width spec's size is used whatever its mode,
     * and without a drawable the default measurement applies.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        drawable?.let {
            val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(parentWidth, ceil((parentWidth.toFloat() * it.intrinsicHeight / it.intrinsicWidth).toDouble()).toInt())
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
