/*
 * Shows a one-step tutorial overlay: a clickable copy of a real button, placed over that button's
 * on-screen rect, plus a white text bubble with a pointer triangle above or below it. The caller
 * first stores the overlay's window position with getLocation and assigns the target rect, then
 * calls one of the show*Guide methods. Each show method clears earlier children, builds the copy,
 * and hands its generated id to addGuideBubble as the anchor. guideStep remembers the last step
 * shown, so a repeated request is ignored until resetGuideStep. Tapping the copy hides the overlay
 * and forwards the click, and onLayout then pulls tagged bubbles back inside a 16dp horizontal
 * margin.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.ImageButton

@Suppress("LeakingThis")
class PreviewGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Window position of this overlay, set by getLocation from getLocationInWindow. Every show
     * method returns early while it is null, because button margins are measured from it.
     */
    private var location: PreviewGuideLayoutPosition? = null
    val hasLocation: Boolean get() = location != null

    /**
     * Bounds of the real buttons to copy, assigned by the caller. They must be in the same window
     * coordinates as location, since each show method subtracts location from them to get margins.
     * A null rect makes the matching show method do nothing.
     */
    var createButtonRect: Rect? = null
    var fillAllButtonRect: Rect? = null
    var lyricButtonRect: Rect? = null
    var autoFillButtonRect: Rect? = null
    var nextSegmentButtonRect: Rect? = null

    /**
     * Last guide shown, checked at the top of each show method so a repeated request does not
     * rebuild the same views. Tapping the copy does not clear it; only resetGuideStep does.
     */
    private var guideStep: PreviewGuideLayoutGuideStep = PreviewGuideLayoutGuideStep.None

    init {
        // A clickable, focusable overlay takes the touches itself, so views underneath do not get
        // them while a guide is visible.
        isFocusable = true
        isClickable = true
        // Stays hidden until a show method succeeds.
        visibility = GONE
        setBackgroundColor(Color.parseColor("#99000000"))
    }

    /**
     * Reads the position only once. If the overlay moves later, call this again, because every
     * show method uses the stored value.
     */
    fun getLocation() {
        val location = IntArray(2)
        getLocationInWindow(location)
        this.location = PreviewGuideLayoutPosition(location)
    }

    @SuppressLint("SetTextI18n")
    fun showCreateGuide(onButtonClickListener: OnClickListener) {
        // These checks run before guideStep changes. A call that fails here leaves the step unset,
        // so it can still be shown later.
        val location = location ?: return
        val rect = createButtonRect ?: return
        if (guideStep == PreviewGuideLayoutGuideStep.Create) return
        guideStep = PreviewGuideLayoutGuideStep.Create

        // Drops the previous guide's button copy and bubble before adding the new ones.
        removeAllViews()
        visibility = VISIBLE

        val button = Button(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.base_button_red))
            text = "导出"
            setTitleColor(ContextCompat.getColor(context, R.color.base_text_white))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            setRoundCorners()
            setOnClickListener {
                // Hides the overlay before passing the click on, so the caller's handler runs with
                // the real screen visible again.
                this@PreviewGuideLayout.visibility = GONE
                onButtonClickListener.onClick(it)
            }
            // The id must be set before addGuideBubble, which constrains the bubble to this view
            // by id.
            id = generateViewId()
        }
        addView(
            button, LayoutParams(rect.width(), rect.height()).apply {
                // 0 is ConstraintLayout's parent id, so the margins below are offsets from the
                // overlay's top-left corner. Example: a rect with left 300 and top 500, with the
                // overlay at window (0, 120), gives margins 300 and 380. That puts the copy, sized
                // to the rect, exactly over the real button.
                topToTop = 0
                leftToLeft = 0
                leftMargin = rect.left - location.screenX
                topMargin = rect.top - location.screenY
            }
        )

        val buttonId = button.id
        // Bottom places the bubble under the button, with the triangle pointing up at it.
        addGuideBubble("点击生成，即可完成作品", buttonId, PreviewGuideLayoutTextPosition.Bottom)
    }

    /**
     * Same placement and click handling as showCreateGuide. Only the copy's look, the source rect
     * and the bubble side differ.
     */
    @SuppressLint("SetTextI18n")
    fun showFillAllGuide(onButtonClickListener: OnClickListener) {
        val location = location ?: return
        val rect = fillAllButtonRect ?: return
        if (guideStep == PreviewGuideLayoutGuideStep.FillAll) return
        guideStep = PreviewGuideLayoutGuideStep.FillAll

        removeAllViews()
        visibility = VISIBLE

        val button = Button(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.base_button_red))
            text = "填充全部"
            setTitleColor(ContextCompat.getColor(context, R.color.base_text_white))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setRoundCorners()
            setOnClickListener {
                this@PreviewGuideLayout.visibility = GONE
                onButtonClickListener.onClick(it)
            }
            id = generateViewId()
        }
        addView(
            button, LayoutParams(rect.width(), rect.height()).apply {
                topToTop = 0
                leftToLeft = 0
                leftMargin = rect.left - location.screenX
                topMargin = rect.top - location.screenY
            }
        )

        val buttonId = button.id
        addGuideBubble("试试填充整首歌曲吧", buttonId, PreviewGuideLayoutTextPosition.Top)
    }

    @SuppressLint("SetTextI18n")
    fun showLyricGuide(onButtonClickListener: OnClickListener) {
        val location = location ?: return
        val rect = lyricButtonRect ?: return
        if (guideStep == PreviewGuideLayoutGuideStep.Lyric) return
        guideStep = PreviewGuideLayoutGuideStep.Lyric

        removeAllViews()
        visibility = VISIBLE

        val button = Button(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            text = "歌词"
            setTitleColor(ContextCompat.getColor(context, R.color.base_text_gray))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setOnClickListener {
                this@PreviewGuideLayout.visibility = GONE
                onButtonClickListener.onClick(it)
            }
            id = generateViewId()
        }
        addView(
            button, LayoutParams(rect.width(), rect.height()).apply {
                topToTop = 0
                leftToLeft = 0
                leftMargin = rect.left - location.screenX
                topMargin = rect.top - location.screenY
            }
        )

        val buttonId = button.id
        addGuideBubble("点击可修改歌词", buttonId, PreviewGuideLayoutTextPosition.Top)
    }

    /**
     * Unlike the other guides, the bubble text comes from the caller.
     */
    @SuppressLint("SetTextI18n")
    fun showAutoFillGuide(guideText: String, onButtonClickListener: OnClickListener) {
        val location = location ?: return
        val rect = autoFillButtonRect ?: return
        if (guideStep == PreviewGuideLayoutGuideStep.AutoFill) return
        guideStep = PreviewGuideLayoutGuideStep.AutoFill

        removeAllViews()
        visibility = VISIBLE

        val button = Button(context).apply {
            setBackgroundColor(Color.parseColor("#2A2934"))
            text = "添加素材"
            setTitleColor(ContextCompat.getColor(context, R.color.base_text_red))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setRoundCorners()
            setOnClickListener {
                this@PreviewGuideLayout.visibility = GONE
                onButtonClickListener.onClick(it)
            }
            id = generateViewId()
        }
        addView(
            button, LayoutParams(rect.width(), rect.height()).apply {
                topToTop = 0
                leftToLeft = 0
                leftMargin = rect.left - location.screenX
                topMargin = rect.top - location.screenY
            }
        )

        val buttonId = button.id
        addGuideBubble(guideText, buttonId, PreviewGuideLayoutTextPosition.Top)
    }

    /**
     * Copies an image button rather than a text button; the placement is the same as in the other
     * guides.
     */
    fun showNextSegmentGuide(onButtonClickListener: OnClickListener) {
        val location = location ?: return
        val rect = nextSegmentButtonRect ?: return
        if (guideStep == PreviewGuideLayoutGuideStep.NextSegment) return
        guideStep = PreviewGuideLayoutGuideStep.NextSegment

        removeAllViews()
        visibility = VISIBLE

        val button = ImageButton(context).apply {
            setImageResource(tv.solrozo.modules.solrozo.R.drawable.solrozo_create_mv_preview_lyrics_view_pager_right_switch_button)
            setOnClickListener {
                this@PreviewGuideLayout.visibility = GONE
                onButtonClickListener.onClick(it)
            }
            id = generateViewId()
        }
        addView(
            button, LayoutParams(rect.width(), rect.height()).apply {
                topToTop = 0
                leftToLeft = 0
                leftMargin = rect.left - location.screenX
                topMargin = rect.top - location.screenY
            }
        )

        val buttonId = button.id
        addGuideBubble("本句已完成，点击制作下一句", buttonId, PreviewGuideLayoutTextPosition.Top)
    }

    /**
     * Without this call, a repeated show request for the last step shown is ignored.
     */
    fun resetGuideStep() {
        guideStep = PreviewGuideLayoutGuideStep.None
    }

    /**
     * Only the text view gets tag ("hint" by default), which onLayout uses to find it. The
     * triangle has no tag and stays centred on the anchor.
     */
    private fun addGuideBubble(msg: String, anchorId: Int, textPosition: PreviewGuideLayoutTextPosition, tag: String? = "hint") {
        val triangle = PreviewGuideLayoutTriangleView(context).apply {
            color = ContextCompat.getColor(context, R.color.base_white)
        }
        val triangleSize = DisplayUtils.dpToPx(context, 13f)
        val triangleMargin = DisplayUtils.dpToPx(context, 7f)

        val textView = AppCompatTextView(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.base_white))
            text = msg
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.base_text_black))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setRoundCornersDp(6f, context)
            setPadding(
                DisplayUtils.dpToPx(context, 10f),
                DisplayUtils.dpToPx(context, 10f),
                DisplayUtils.dpToPx(context, 10f),
                DisplayUtils.dpToPx(context, 10f)
            )
            this.tag = tag
        }

        when (textPosition) {
            PreviewGuideLayoutTextPosition.Top -> {
                // The bubble sits above the anchor, so the triangle points down at it.
                triangle.direction = PreviewGuideLayoutTriangleViewDirection.Bottom

                // With both left and right tied to the anchor, the view is centred on it
                // horizontally. Its bottom sits 7dp above the anchor's top.
                addView(
                    triangle, LayoutParams(triangleSize, triangleSize).apply {
                        leftToLeft = anchorId
                        rightToRight = anchorId
                        bottomToTop = anchorId
                        bottomMargin = triangleMargin
                    }
                )
                addView(
                    textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        leftToLeft = anchorId
                        rightToRight = anchorId
                        bottomToTop = anchorId
                        // The margin is triangleMargin + triangleSize (7dp + 13dp = 20dp). That
                        // places the text's bottom edge exactly at the triangle's top edge, so the
                        // two read as one bubble.
                        bottomMargin = triangleMargin + triangleSize
                    }
                )
            }

            PreviewGuideLayoutTextPosition.Bottom -> {
                // The bubble sits below the anchor, so the triangle points up. The margins mirror
                // the Top case.
                triangle.direction = PreviewGuideLayoutTriangleViewDirection.Top

                addView(
                    triangle, LayoutParams(triangleSize, triangleSize).apply {
                        leftToLeft = anchorId
                        rightToRight = anchorId
                        topToBottom = anchorId
                        topMargin = triangleMargin
                    }
                )
                addView(
                    textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        leftToLeft = anchorId
                        rightToRight = anchorId
                        topToBottom = anchorId
                        topMargin = triangleMargin + triangleSize
                    }
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // ConstraintLayout places all children first. The code below then moves views that are
        // already placed, and this is repeated on every layout pass.
        super.onLayout(changed, left, top, right, bottom)

        // Keep hint bubbles within a horizontal margin of the layout edges
        val param = DisplayUtils.dpToPx(context, 16f)
        for (view in children) {
            if (view.tag == "hint") {
                // Example: right 1080 and a density of 3 give a margin of 48px. A bubble spanning
                // 900..1100 crosses 1032, so it moves to 832..1032 and keeps its width and
                // vertical position.
                if (view.right > right - param) {
                    val newRight = right - param
                    val newLeft = newRight - view.width
                    view.layout(newLeft, view.top, newRight, view.bottom)
                } else if (view.left < param) {
                    val newLeft = param
                    val newRight = newLeft + view.width
                    view.layout(newLeft, view.top, newRight, view.bottom)
                }
            } else if (view.tag == "lefttag") {
                val newLeft = 20
                val newRight = view.width + param
                view.layout(newLeft, view.top, newRight, view.bottom)
            }
        }
    }
}
