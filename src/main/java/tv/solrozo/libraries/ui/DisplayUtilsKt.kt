/*
 * Extension helpers for views: passing insets to children, debounced clicks, setting layout size,
 * and clipping to rounded outlines.
 */
@file:JvmName("DisplayUtilsKt")

package tv.solrozo.libraries.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

fun ViewGroup.applyInsetsToChildren(insets: WindowInsets?): WindowInsets? {
    var consumed = false
    // Every child receives the same insets even after one of them consumes them; if any child
    // consumed, the returned insets have their system window insets consumed.
    for (i in 0 until childCount) {
        if (this.getChildAt(i).dispatchApplyWindowInsets(insets).isConsumed) {
            consumed = true
        }
    }
    return if (consumed) {
        insets?.consumeSystemWindowInsets()
    } else {
        insets
    }
}

/**
 * Shared by every debounced listener, so a click on one view blocks clicks on any other view for
 * the debounce window.
 */
var lastClickTime: Long = 0L

fun View.setDebouncedClickListener(debounceMs: Long = 600, l: View.OnClickListener) =
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // E.g. with 600 ms, a click at 1000 runs, one at 1500 is dropped without updating the
        // time, and one at 1600 runs.
        if (currentTime - lastClickTime >= debounceMs) {
            lastClickTime = currentTime
            l.onClick(this)
        }
    }

fun View.setDebouncedClickListener(l: View.OnClickListener) = setDebouncedClickListener(600, l)

fun View.setWidth(width: Int) {
    val params: ViewGroup.LayoutParams? = layoutParams
    // Without layout params nothing changes; reassigning the params requests a new layout.
    if (params != null) {
        params.width = width
        layoutParams = params
    }
}

fun View.setHeight(height: Int) {
    val params: ViewGroup.LayoutParams? = layoutParams
    if (params != null) {
        params.height = height
        layoutParams = params
    }
}

fun View.setSize(width: Int, height: Int) {
    val params: ViewGroup.LayoutParams? = layoutParams
    if (params != null) {
        params.width = width
        params.height = height
        layoutParams = params
    }
}

fun View.setRoundCorners() {
    clipToOutline = true
    outlineProvider = RoundCornerOutlineProvider()
}

fun View.setRoundCorners(radius: Float) {
    clipToOutline = true
    outlineProvider = RoundCornerOutlineProvider(radius)
}

fun View.setRoundCornersDp(radius: Float, context: Context) = setRoundCorners(DisplayUtils.dpToPx(context, radius).toFloat())

fun View.setCornerRadii(
    tl: Float,
    tr: Float,
    br: Float,
    bl: Float
) {
    clipToOutline = true
    outlineProvider = CornerOutlineProvider(tl, tr, br, bl)
}
