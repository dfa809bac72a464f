/*
 * ViewGroup that places children left to right and wraps them onto new lines, with item and line
 * gaps read from styled attributes. onMeasure walks the measured children to find how wide and
 * tall the lines are within the parent's limits. onLayout walks them again to assign each child a
 * rectangle. It builds each line in lineRects and copies it into layoutRects only once the line is
 * complete, then lays out every child from that map. Children that receive no rectangle get
 * zero-size bounds, and this includes children after the maxLines or height cut-off.
 */
package tv.solrozo.libraries.ui.layout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import tv.solrozo.libraries.R
import kotlin.math.roundToInt

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Final positions of the children on committed lines, rebuilt on every layout pass.
     */
    private val layoutRects = HashMap<View, Rect>()
    /**
     * Positions on the line being built; they reach layoutRects only when the line is committed,
     * so a line dropped for height leaves no entries.
     */
    private val lineRects = HashMap<View, Rect>()
    /**
     * Read from android:maxLines, default 0. Both passes stop once the number of wrapped lines
     * reaches it.
     */
    private var maxLines = 0
    private var itemSpacing = 0
    private var lineSpacing  = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FlowLayout).also {
            maxLines = it.getInt(R.styleable.FlowLayout_android_maxLines, 0)
            itemSpacing = it.getDimension(R.styleable.FlowLayout_flowItemSpacing, 0f).roundToInt()
            // Spacing dimensions are converted to pixels and rounded to whole pixels.
            lineSpacing = it.getDimension(R.styleable.FlowLayout_flowLineSpacing, 0f).roundToInt()
        }.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutRects.clear()
        val w = r - l
        val h = b - t
        var curLineLeft = paddingLeft
        var curLineTop = paddingTop
        var lineIdx = 0
        var lineHeight = 0
        lineRects.clear()
        var isFirstLine = true
        var isFirstInLine = true
        for (child in children) {
            if (child.visibility == View.GONE) {
                continue
            }
            // The first child of a line gets no leading item gap, and the first line gets no line
            // gap above it.
            val horizontalSpace = if (isFirstInLine) 0 else itemSpacing
            val verticalSpace = if (isFirstLine) 0 else lineSpacing
            var childWidth = child.measuredWidth
            var childHeight = child.measuredHeight
            val layoutParams = child.layoutParams
            val childLp = if (layoutParams is MarginLayoutParams) layoutParams else null
            if (childLp != null) {
                // Margins count toward the space a child takes up when deciding whether it fits.
                childWidth += childLp.leftMargin + childLp.rightMargin
                childHeight += childLp.topMargin + childLp.bottomMargin
            }
            // Fits if its footprint plus the gap stays inside the padded width; e.g. w 300,
            // padding 10 each side, curLineLeft 200, spacing 8: a 70 px child ends at 278 ≤ 290
            // and stays, a 100 px one ends at 308 and wraps.
            if (curLineLeft + childWidth + horizontalSpace <= w - paddingRight) {
                val childLeft = curLineLeft + (childLp?.leftMargin ?: 0) + horizontalSpace
                val childTop = curLineTop + (childLp?.topMargin ?: 0) + verticalSpace
                // Bounds are clamped to the padded right and bottom edges, so an oversized child
                // is cut rather than drawn into the padding.
                val childRight = (childLeft + child.measuredWidth).coerceAtMost(w - paddingRight)
                val childBottom = (childTop + child.measuredHeight).coerceAtMost(h - paddingBottom)
                lineRects[child] = Rect(childLeft, childTop, childRight, childBottom)
                curLineLeft += childWidth + horizontalSpace
                if (childHeight > lineHeight) {
                    lineHeight = childHeight
                }
                isFirstInLine = false
            } else {
                // If the line just finished does not fit in the view's height, it is discarded
                // along with the current child and placement stops.
                if (curLineTop + verticalSpace + lineHeight > height) {
                    lineRects.clear()
                    break
                }
                layoutRects.putAll(lineRects)
                lineRects.clear()
                // With maxLines 2, committing the second line makes lineIdx 2 and placement stops;
                // at the default 0 only the first line is placed.
                if(++lineIdx >= maxLines) {
                    break
                }
                curLineLeft = paddingLeft
                curLineTop += verticalSpace + lineHeight
                // A child that wraps starts at the left padding with no item gap.
                val childLeft = curLineLeft + (childLp?.leftMargin ?: 0)
                val childTop = curLineTop + (childLp?.topMargin ?: 0) + lineSpacing
                val childRight = (childLeft + child.measuredWidth).coerceAtMost(w - paddingRight)
                val childBottom = (childTop + child.measuredHeight).coerceAtMost(h - paddingBottom)
                lineRects[child] = Rect(childLeft, childTop, childRight, childBottom)
                curLineLeft += childWidth
                lineHeight = childHeight
                isFirstInLine = false
                isFirstLine = false
            }
        }
        // Commits the final line, which is empty if it was dropped for height.
        layoutRects.putAll(lineRects)
        for(child in children) {
            val rect = layoutRects[child]
            if(rect != null) {
                child.layout(rect.left, rect.top, rect.right, rect.bottom)
            } else {
                // Children with no rectangle, whether gone, past the line limit or dropped for
                // height, are laid out with zero size at the origin.
                child.layout(0,0,0,0)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured against this view's own specs, and the loop below reads their
        // measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var parentWidth = -1
        var measuredWidth: Int? = null
        // AT_MOST gives a wrapping limit but leaves the width open, EXACTLY fixes it, and
        // UNSPECIFIED clears both so no wrapping happens and everything stays on one line.
        if (MeasureSpec.getMode(widthMeasureSpec).let { mode ->
                when (mode) {
                    MeasureSpec.AT_MOST -> {
                        parentWidth = MeasureSpec.getSize(widthMeasureSpec)
                        false
                    }
                    MeasureSpec.EXACTLY -> {
                        parentWidth = MeasureSpec.getSize(widthMeasureSpec)
                        measuredWidth = parentWidth
                        false
                    }
                    MeasureSpec.UNSPECIFIED -> true
                    else -> true
                }
            }
        ) {
            parentWidth = -1
            measuredWidth = null
        }

        var parentHeight = -1
        var measuredHeight: Int? = null
        // Height follows the same pattern: a known bound stops new lines, and EXACTLY fixes the
        // result.
        MeasureSpec.getSize(heightMeasureSpec).also { size ->
            MeasureSpec.getMode(heightMeasureSpec).let { mode ->
                when (mode) {
                    MeasureSpec.AT_MOST -> {
                        parentHeight = size
                    }
                    MeasureSpec.EXACTLY -> {
                        parentHeight = size
                        measuredHeight = size
                    }
                    MeasureSpec.UNSPECIFIED -> {
                    }
                }
            }
        }
        var curLineWidth = paddingLeft
        var curLineHeight = paddingTop
        var curLineIdx = 0
        var lineHeight = 0
        var contentHeight = 0
        var isFirstLine = true
        var isFirstInLine = true
        for (child in children) {
            // Once both dimensions are fixed by the specs, the remaining children cannot change
            // the result.
            if (measuredWidth != null && measuredHeight != null) {
                break
            }
            if (child.visibility == View.GONE) {
                continue
            }
            val horizontalSpace = if (isFirstInLine) 0 else itemSpacing
            val verticalSpace = if (isFirstLine) 0 else lineSpacing
            var childWidth = child.measuredWidth
            var childHeight = child.measuredHeight
            val layoutParams = child.layoutParams
            val childLp = if (layoutParams is MarginLayoutParams) layoutParams else null
            if (childLp != null) {
                childWidth += childLp.leftMargin + childLp.rightMargin
                childHeight += childLp.topMargin + childLp.bottomMargin
            }
            // Wrapping is only checked when a width limit is known.
            if (parentWidth >= 0 && curLineWidth + childWidth + horizontalSpace > parentWidth - paddingRight) {
                if (measuredWidth == null) {
                    // Any wrap means the content needs the full available width, so width becomes
                    // the parent's size.
                    measuredWidth = parentWidth
                }
                // The finished line is kept only if its bottom stays within the height limit;
                // otherwise measuring stops and contentHeight keeps its last value.
                if (parentHeight < 0 || curLineHeight + verticalSpace + lineHeight <= parentHeight) {
                    curLineHeight += verticalSpace + lineHeight
                    if(++curLineIdx >= maxLines) {
                        contentHeight = curLineHeight
                        break
                    }
                    curLineWidth = paddingLeft + childWidth
                    // Expected content bottom with the wrapped child starting a new line below one
                    // line gap.
                    contentHeight = curLineHeight + lineSpacing + childHeight
                    lineHeight = childHeight
                    isFirstInLine = false
                    isFirstLine = false
                } else {
                    break
                }
            } else {
                curLineWidth += childWidth + horizontalSpace
                if (childHeight > lineHeight) {
                    lineHeight = childHeight
                }
                // contentHeight tracks the bottom of the current line as it grows taller.
                contentHeight = curLineHeight + verticalSpace + lineHeight
                isFirstInLine = false
            }
        }
        // The width fallback is only used when no wrap happened, so it is the single line's width
        // plus right padding.
        setMeasuredDimension(
            measuredWidth ?: (curLineWidth + paddingRight),
            measuredHeight ?: (contentHeight + paddingBottom)
        )
    }
}
