package tv.solrozo.modules.solrozo.create.editlyrics

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.R
import kotlin.math.absoluteValue
import kotlin.math.min

/**
 * Vertical timeline in which each second of the duration takes lineHeight pixels, starting
 * lineOffset from the content top. Countdown ticks and numbers run down the left side, and each
 * lyric is drawn at the y of its startTime. Dragging a line's move icon retimes that line and
 * every line after it, and a quick tap on its edit icon is reported to the listener.
 */
class EditLyricsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    fun setTest(test: Boolean) {
        testMode = test
    }

    fun getTest(): Boolean {
        return testMode
    }

    private val invalidPointerId = -1
    private val noIndex = -1
    private val scrollDelay = 20L
    private val lineOffset = dpToPx(53f)
    private val leftMargin = dpToPx(10f)
    private val numberX = dpToPx(36f)
    private val arrowX = dpToPx(52.5f)
    private val moveIconX = dpToPx(75.5f)
    private val textX = dpToPx(107.5f)
    private val rightPadding = dpToPx(32.5f)
    private val textPadding = dpToPx(15f)
    private val barHeight = dpToPx(1f)
    private val lineHeight = dpToPx(64f)
    private val barUnit = dpToPx(5f)
    private val barWidthTwo = 2 * barUnit
    private val barWidthFour = 4 * barUnit
    private var cornerRadius = dpToPx(6f)
    private var highlightHeight = dpToPx(34f)

    private val barPaint: Paint
    private val numberPaint: Paint
    private val textPaint: TextPaint
    private val activeTextPaint: TextPaint
    private val firstBarPaint: Paint
    private val highlightPaint: Paint
    private val iconPaint: Paint

    private val drawRect: Rect = Rect()

    private var wholeSeconds = 0
    private var fractionSeconds = 0f
    private var lastTouchY = 0f
    private var lastTouchX = 0f
    private var textWidth = 0f
    private var editIconX = 0f
    private var visibleTop = 0f
    private var visibleBottom = 0f
    private var highlightX = 0f

    private var autoScrollState = 0
    private var selectedIndex = -1
    private var activePointerId = -1
    private var lyrics: List<LyricModel>? = null
    private var isMoveMode = false
    private var touchDownTime = 0L
    private var listener: EditLyricsListener? = null

    private var arrowIcon: BitmapDrawable? = ContextCompat.getDrawable(context, R.drawable.solrozo_create_edit_lyrics_arrow_icon) as? BitmapDrawable
    private var arrowWidth = dpToPx(55f)
    private var arrowHeight = dpToPx(14f)
    private var moveIcon: BitmapDrawable? = ContextCompat.getDrawable(context, R.drawable.solrozo_create_edit_lyrics_move_icon) as? BitmapDrawable
    private var moveIconSize = dpToPx(24f)
    private var editIcon: BitmapDrawable? = ContextCompat.getDrawable(context, R.drawable.solrozo_create_edit_lyrics_edit_icon) as? BitmapDrawable
    private var editIconSize = dpToPx(40f)

    private var testMode = false

    /**
     * Adds 0.5 but keeps the Float, so nothing is rounded: at density 3, 64dp gives 192.5.
     */
    private fun dpToPx(dp: Float): Float {
        return (context.resources.displayMetrics.density * dp + 0.5f).toFloat()
    }

    init {
        val dpTextSize = DisplayUtils.dpToPx(context, 18f).toFloat()
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#4CFFFFFF")
            style = Paint.Style.FILL
        }
        firstBarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#99ffffff")
            style = Paint.Style.FILL
        }
        numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#99ffffff")
            textSize = dpTextSize
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#CCffffff")
            textSize = dpTextSize
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        activeTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FFFF5543")
            textSize = dpTextSize
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FF31313C")
            style = Paint.Style.FILL
        }
        iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * Draws the tick marks of one second on the canvas.
     *
     * @param canvas   The canvas on which to draw the ticks.
     * @param ltr      True for the last second, where only the ticks within the duration's fraction are drawn.
     * @param progress The y position of the second's main tick.
     */
    private fun drawBars(canvas: Canvas?, ltr: Boolean, progress: Float) {
        val x = leftMargin
        val y = progress - barHeight / 2
        canvas?.drawRoundRect(x, y, x + barWidthFour, y + barHeight, barHeight / 2, barHeight / 2, firstBarPaint)
        // On the last label only the ticks the fraction reaches are drawn. With fractionSeconds
        // 0.6, the quarter and half ticks appear and the three-quarter tick does not.
        if (!ltr || (ltr && fractionSeconds >= 0.25f)) {
            canvas?.drawRoundRect(
                x, y + lineHeight / 4, x + barUnit, y + lineHeight / 4 + barHeight, barHeight / 2, barHeight / 2,
                barPaint
            )
        }
        if (!ltr || (ltr && fractionSeconds >= 0.5f)) {
            canvas?.drawRoundRect(
                x, y + lineHeight / 2, x + barWidthTwo, y + lineHeight / 2 + barHeight, barHeight / 2, barHeight / 2,
                barPaint
            )
        }
        if (!ltr || (ltr && fractionSeconds >= 0.75f)) {
            canvas?.drawRoundRect(
                x, y + 3 * lineHeight / 4, x + barUnit, y + 3 * lineHeight / 4 + barHeight, barHeight / 2,
                barHeight / 2, barPaint
            )
        }
    }

    /**
     * Draws the lyrics list on the canvas.
     *
     * @param canvas The canvas on which to draw the lyrics.
     */
    private fun drawLyrics(canvas: Canvas?) {
        lyrics?.forEachIndexed { index, lyricModel ->
            if (lyricModel.startTime != -1.0) {
                val progress = (lyricModel.startTime * lineHeight + lineOffset).toFloat()
                // This returns from drawLyrics, not just the lambda, so it skips every later line
                // and expects lyrics sorted by ascending startTime.
                if (progress - scrollY > visibleBottom) {
                    return
                }
                // Lines below the duration end (highlightX) use activeTextPaint.
                val passed = progress > highlightX
                if (progress - scrollY >= visibleTop) {
                    val moveMode = index == selectedIndex && isMoveMode
                    drawLyricLine(canvas, lyricModel, progress, moveMode, passed)
                }
            }
        }
    }

    /**
     * Draw lyric line content
     * @param canvas The canvas on which to draw the lyric line.
     */
    private fun drawLyricLine(
        canvas: Canvas?,
        lyricModel: LyricModel,
        progress: Float,
        isMoveMode: Boolean,
        passed: Boolean
    ) {
        if (canvas == null) return
        arrowIcon?.let {
            drawRect.set(
                arrowX.toInt(),
                (progress - arrowHeight / 2).toInt(),
                (arrowX + arrowWidth).toInt(),
                (progress + arrowHeight / 2).toInt()
            )
            canvas.drawBitmap(it.bitmap, null, drawRect, iconPaint)
        }
        val textW = textWidth - textPadding * 2
        val paint = if (passed) activeTextPaint else textPaint
        // With maxLines 1 only the first wrapped line is laid out; drawFirstLine draws that line
        // and the rest of the text is not shown.
        val layout = StaticLayout.Builder.obtain(lyricModel.text, 0, lyricModel.text.length, paint, textW.toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            .setMaxLines(1)
            .build()
        canvas.drawRoundRect(
            textX,
            progress - highlightHeight / 2,
            textX + textWidth,
            progress + highlightHeight / 2,
            cornerRadius,
            cornerRadius,
            highlightPaint
        )
        drawFirstLine(canvas, paint, lyricModel.text, progress, layout)
        editIcon?.let {
            drawRect.set(
                editIconX.toInt(),
                (progress - editIconSize / 2).toInt(),
                (editIconX + editIconSize).toInt(),
                (progress + editIconSize / 2).toInt()
            )
            canvas.drawBitmap(it.bitmap, null, drawRect, iconPaint)
        }
        moveIcon?.let {
            // In move mode the icon is drawn 10 px larger on each side, but its hit rectangle
            // below keeps the normal size.
            if (isMoveMode) {
                drawRect.set(
                    moveIconX.toInt() - 10,
                    (progress - moveIconSize / 2).toInt() - 10,
                    (moveIconX + moveIconSize).toInt() + 10,
                    (progress + moveIconSize / 2).toInt() + 10
                )
            } else {
                drawRect.set(
                    moveIconX.toInt(),
                    (progress - moveIconSize / 2).toInt(),
                    (moveIconX + moveIconSize).toInt(),
                    (progress + moveIconSize / 2).toInt()
                )
            }
            canvas.drawBitmap(it.bitmap, null, drawRect, iconPaint)
        }
        // Hit rectangles are in content coordinates and are refreshed only when the line is drawn.
        // Touch handling adds scrollY before testing them, and a line that has not been drawn yet
        // cannot be selected.
        if (lyricModel.moveRectF == null) {
            lyricModel.moveRectF = RectF(
                moveIconX,
                progress - moveIconSize / 2,
                moveIconX + moveIconSize,
                progress + moveIconSize / 2
            )
        } else {
            lyricModel.moveRectF?.set(
                moveIconX,
                progress - moveIconSize / 2,
                moveIconX + moveIconSize,
                progress + moveIconSize / 2
            )
        }
        lyricModel.editRectF = RectF(
            editIconX,
            progress - editIconSize / 2,
            editIconX + editIconSize,
            progress + editIconSize / 2
        )
    }

    /**
     * Draws a number at the specified position on the canvas.
     *
     * @param canvas The canvas on which to draw the number.
     * @param number The number to be drawn.
     * @param bound  The vertical position where the number is centered.
     */
    private fun drawNumber(canvas: Canvas?, number: Int, bound: Float) {
        val fontMetrics: Paint.FontMetrics = numberPaint.fontMetrics
        // Offset that centres the glyph box vertically on bound.
        val offsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        // With CENTER alignment this puts the number's left edge at numberX.
        val baseline = numberX + numberPaint.measureText(number.toString()) / 2
        canvas?.drawText(number.toString(), baseline, bound + (offsetY), numberPaint)
    }

    /**
     * Draws the first line of text.
     *
     * @param canvas The canvas on which to draw the text.
     * @param paint  The paint used to draw the text.
     * @param text   The text to be drawn.
     * @param bound  The vertical position where the text is drawn.
     * @param layout The layout containing the line of text.
     */
    private fun drawFirstLine(canvas: Canvas, paint: Paint, text: String, bound: Float, layout: StaticLayout) {
        val top = layout.getLineTop(0)
        val bottom = layout.getLineBottom(0)
        // Centres the line's height on bound.
        val baseline = bound - (bottom - top) / 2 + layout.getLineBaseline(0)
        val line = text.substring(layout.getLineStart(0), layout.getLineEnd(0))
        val width = layout.getLineWidth(0)
        // With CENTER alignment, an x of half the line width past the start puts the left edge at
        // textX + textPadding.
        canvas.drawText(line, textX + textPadding + width / 2, baseline, paint)
    }

    /**
     * Draws the second line of text.
     *
     * @param canvas The canvas on which to draw the text.
     * @param paint  The paint used to draw the text.
     * @param text   The text to be drawn.
     * @param bound  The vertical position where the text is drawn.
     * @param layout The layout containing the line of text.
     */
    private fun drawSecondLine(canvas: Canvas, paint: Paint, text: String, bound: Float, layout: StaticLayout) {
        val top = layout.getLineTop(1)
        val bottom = layout.getLineBottom(1)
        val baseline = bound - (bottom - top) / 2 + layout.getLineBaseline(1) + 10
        val line2Start = layout.getLineStart(1)
        val line2End = layout.getLineEnd(1)
        val textW = textWidth - textPadding
        // take up to two characters beyond the line end, as long as the text still fits
        for (i in 2 downTo 0) {
            val line = text.substring(line2Start, min(line2End + i, text.length))
            val width = textPaint.measureText(line)
            if (width <= textW) {
                canvas.drawText(line, textX + textPadding + width / 2, baseline, paint)
                return
            }
        }
    }

    /**
     * Draws the countdown numbers and lines on the canvas based on the progress and dimensions.
     *
     * @param canvas The canvas on which to draw the numbers and lines.
     */
    private fun drawCountdown(canvas: Canvas?) {
        // Labels run from 0 through wholeSeconds + 1 inclusive; only the last one has its ticks
        // filtered by fractionSeconds.
        for (i in 0..wholeSeconds + 1) {
            val progress = i * lineHeight + lineOffset
            if (progress - scrollY > visibleBottom) {
                break
            }
            if (progress - scrollY >= visibleTop) {
                val showBars: Boolean = (i == wholeSeconds + 1)
                drawBars(canvas, showBars, progress)
                drawNumber(canvas, i, progress)
            }
        }
    }

    /**
     * Recomputes the text area, the edit icon position and the visible drawing range for the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // At density 3 with w = 1080 and no padding, textWidth = 1080 - 323 - 98 = 659 and
        // editIconX = 1080 - 120.5 - 39.5 = 920.
        super.onSizeChanged(w, h, oldw, oldh)
        val contentWidth = w - paddingLeft - paddingRight
        textWidth = contentWidth - textX - rightPadding
        editIconX = contentWidth - editIconSize - dpToPx(13f)
        // The visible range reaches editIconSize + 20 px past each edge, so lines just off screen
        // still draw their icons partly in view.
        visibleTop = -editIconSize - 20
        visibleBottom = h + editIconSize + 20
    }

    /**
     * Triggered when an event occurs on this View.
     *
     * @param event the motion event triggered
     * @return true if the event was handled, false otherwise
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            // Returning true is what keeps the MOVE and UP events coming to this view.
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                lastTouchX = event.x
                activePointerId = event.getPointerId(0)
                touchDownTime = System.currentTimeMillis()
                selectLineAt(lastTouchX, lastTouchY)
                listener?.onEditStart()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                listener?.onEditStart()
                event.findPointerIndex(activePointerId)
                    .takeIf { it != -1 }
                    ?.let {
                        val y = event.getY(it)
                        // This is positive when the finger moves up. With no line selected, it
                        // scrolls the content; with a line selected by its move icon, it moves the
                        // line earlier.
                        val yo = lastTouchY - y
                        lastTouchY = y
                        if (selectedIndex == noIndex) {
                            scrollByDelta(yo)
                        } else if (isMoveMode) {
                            shiftLyricTimes(yo)
                        }
                        invalidate()
                        return true
                    }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // only a press of at most 200 ms counts as a tap on the edit icon
                if (selectedIndex != -1 && System.currentTimeMillis() - touchDownTime <= 200) {
                    handleEditTap(event.x, event.y)
                }
                activePointerId = invalidPointerId
                selectedIndex = noIndex
                isMoveMode = false
                invalidate()
                autoScrollState = 0
                // Setting autoScrollState to 0 already turns a pending scrollRunnable into a
                // no-op; removing it also stops the loop at once.
                removeCallbacks(scrollRunnable)
                return true
            }

            MotionEvent.ACTION_OUTSIDE -> {
                activePointerId = invalidPointerId
                selectedIndex = noIndex
                isMoveMode = false
                autoScrollState = 0
                removeCallbacks(scrollRunnable)
                invalidate()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = invalidPointerId
                selectedIndex = noIndex
                isMoveMode = false
                invalidate()
                autoScrollState = 0
                removeCallbacks(scrollRunnable)
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    /**
     * Auto-scroll step while a selected line is dragged to an edge: scrolls by 4px, shifts the selected
     * and all following lines along, then schedules the next step.
     */
    private fun autoScroll() {
        if (autoScrollState == 0) {
            return
        }
        lyrics?.let { lyrics ->
            val lyric = getLyricAt(selectedIndex)
            if (lyric != null) {
                // Auto-scroll ends once the line reaches 0 s or passes one second beyond the
                // duration end.
                if (lyric.startTime == 0.0) return
                if (lyric.startTime > (wholeSeconds + fractionSeconds) + 1) return
                // Moving upward also ends at the same 2 second gap to the previous line that
                // shiftLyricTimes keeps.
                val previousLyric = getLyricAt(selectedIndex - 1)
                if (autoScrollState == 1 && previousLyric != null && previousLyric.startTime != -1.0 &&
                    lyric.startTime - previousLyric.startTime <= 2.0
                ) return
                val delta = if (autoScrollState == 1) {
                    -4f
                } else {
                    4f
                }
                // At 4 px every 20 ms the view moves 200 px/s, which is about 1.04 s of lyric time
                // per second when lineHeight is 192.5. Times shift by the same pixel amount, so
                // the line keeps its place on screen.
                scrollByDelta(delta)
                var shift = 0.0
                for (i in selectedIndex until lyrics.size) {
                    val innerLyric = lyrics[i]
                    if (shift > 0) {
                        innerLyric.startTime -= shift
                        continue
                    }
                    val time = innerLyric.startTime + (delta / lineHeight)
                    // A line that would fall below 0 is clamped to 0.
                    if (time < 0) {
                        shift = innerLyric.startTime
                        innerLyric.startTime = 0.0
                        continue
                    }
                    innerLyric.startTime = time
                }
                invalidate()
                postDelayed(scrollRunnable, scrollDelay)
            }
        }
    }

    private val scrollRunnable = Runnable {
        autoScroll()
    }

    /**
     * Scrolls to the given progress in seconds.
     *
     */
    fun scrollToProgress(progress: Double) {
        // ignored while a dragged line is auto-scrolling.
        if (autoScrollState != 0) {
            return
        }
        // Scroll is progress × lineHeight, which places the tick for that second lineOffset below
        // the view top.
        scrollTo(0, (lineHeight * progress).toInt())
    }

    /**
     * calculate edit time of lyrics.
     *
     */
    private fun shiftLyricTimes(deltaY: Float) {
        lyrics?.let { lyrics ->
            // lyric selected.
            val targetLyric = lyrics[selectedIndex]
            // previous lyric.
            val previousLyric = getLyricAt(selectedIndex - 1)
            val previousTime = previousLyric?.startTime ?: -1.0
            // if not first lyric, time should be greater than previous with 2 seconds.
            if (deltaY > 0 && previousTime != -1.0 && targetLyric.startTime - previousTime <= 2.0) {
                listener?.onEditEnd()
                return
            }
            // if first lyric, time should be greater than 0.
            if (deltaY > 0 && targetLyric.startTime == 0.0) {
                return
            }
            // pre check if time is negative number.
            if (targetLyric.startTime - deltaY / lineHeight < 0) {
                return
            }
            // if selected line move to top, just scroll view direction minus 4f in next 20ms, vice versa.
            val position = targetLyric.startTime * lineHeight - scrollY + lineOffset
            if (position < highlightHeight / 2 && deltaY > 0) {
                if (autoScrollState != 1) {
                    autoScrollState = 1
                    postDelayed(scrollRunnable, scrollDelay)
                    return
                }
            } else if (position > height - highlightHeight / 2 && deltaY < 0) {
                // if selected line move to bottom, just scroll view direction add 4f in next 20ms, vice versa.
                if (autoScrollState != 2) {
                    autoScrollState = 2
                    postDelayed(scrollRunnable, scrollDelay)
                    return
                }
            } else {
                // Moves of 2 px or less shift nothing, and they leave autoScrollState unchanged.
                if (deltaY.absoluteValue > 2f) {
                    autoScrollState = 0
                    // change lyric edit time.
                    for (i in selectedIndex until lyrics.size) {
                        val innerLyric = lyrics[i]
                        innerLyric.startTime -= deltaY / lineHeight
                    }
                }
            }
        }
    }

    /**
     * set duration in milliseconds.
     *
     */
    fun setDuration(duration: Int) {
        wholeSeconds = duration / 1000
        // A duration of 3600 gives wholeSeconds 3 and fractionSeconds 0.6.
        fractionSeconds = (duration % 1000) / 1000f
        // y position of the duration's end; lines below it are drawn highlighted.
        highlightX = wholeSeconds * lineHeight + fractionSeconds * lineHeight + lineOffset
        invalidate()
    }


    private fun selectLineAt(x: Float, y: Float) {
        // The touch point is converted to content coordinates, the space the hit rectangles use.
        val scrolledY = y + scrollY
        lyrics?.forEachIndexed { index, lyric ->
            val moveRectF = lyric.moveRectF
            // Within each line, the move icon is tested before the edit icon, and the first line
            // that matches in list order wins. A miss clears the selection, so the next moves
            // scroll the view.
            if (moveRectF != null && moveRectF.contains(x, scrolledY)) {
                selectedIndex = index
                isMoveMode = true
                return
            }
            val editRectF = lyric.editRectF
            if (editRectF != null && editRectF.contains(x, scrolledY)) {
                selectedIndex = index
                isMoveMode = false
                return
            }
        }
        selectedIndex = noIndex
        isMoveMode = false
    }

    /**
     * Handles edit actions when a line is selected.
     */
    private fun handleEditTap(x: Float, y: Float) {
        if (selectedIndex != noIndex && System.currentTimeMillis() - touchDownTime <= 200) {
            lyrics?.let {
                val lyricModel = getLyricAt(selectedIndex)
                // The release point must also lie inside the edit rectangle. The reported bottom
                // is converted back to view coordinates.
                if (lyricModel != null && lyricModel.editRectF?.contains(x, y + scrollY) == true) {
                    listener?.onLyricsTimeChanged(
                        selectedIndex,
                        lyricModel.editRectF?.left ?: 0f,
                        (lyricModel.editRectF?.bottom ?: 0f) - scrollY
                    )
                }
            }
        }
    }

    private fun getLyricAt(selectIndex: Int) = lyrics?.getOrNull(selectIndex)

    /**
     * Scrolls the view by the specified offset.
     *
     * @param delta The amount to scroll the view by.
     */
    private fun scrollByDelta(delta: Float) {
        val scrollTarget = (scrollY + delta)
        // Keeps scrollY within 0 to the duration end. A move upward that starts at 0 scrolls
        // nothing.
        if (scrollTarget < 0 && scrollY > 0) {
            scrollBy(0, -scrollY)
        } else if (scrollTarget >= 0) {
            if (scrollTarget >= getMaxScrollDistance()) {
                scrollBy(0, (getMaxScrollDistance() - scrollY).toInt())
            } else {
                scrollBy(0, (delta).toInt())
            }
        }
        // Reported on every call, even when scrollY did not change.
        listener?.onLyricsProgress(scrollY.toDouble() / lineHeight)
    }

    /**
     * get max scroll distance, the position of the duration's end.
     *
     * @return max scroll distance.
     */
    private fun getMaxScrollDistance(): Float {
        // The maximum scroll equals the duration in pixels, which leaves the end tick lineOffset
        // below the view top. With 3600 ms and a lineHeight of 192.5, this is 693 px.
        return wholeSeconds * lineHeight + fractionSeconds * lineHeight
    }

    /**
     * Draw the content of the view on the given canvas.
     *
     * @param canvas The canvas on which to draw the view content.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCountdown(canvas)
        drawLyrics(canvas)
    }

    /**
     * set edit mode listener.
     *
     * @param listener listener object.
     */
    fun setEditLyricsListener(listener: EditLyricsListener) {
        this.listener = listener
    }

    /**
     * set lyrics data list.
     *
     */
    fun setLyricsList(list: List<LyricModel>) {
        // The list is kept as given; this view writes startTime and the hit rectangles into its
        // models.
        lyrics = list
        invalidate()
    }
}
