/*
 * Adds view helpers for clipping to rounded corners and for passing window insets to a ViewGroup's
 * children.
 */
package tv.solrozo.library.ui

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.annotation.RequiresApi

fun View.setCornerRadius(cornerRadius: Float) {
    clipToOutline = true
    // A radius of zero or less falls back to half the view height inside the outline provider.
    outlineProvider = RoundCornerOutlineProvider(cornerRadius)
}

fun View.setCornerRadiusDp(cornerRadiusDp: Float, context: Context) {
    setCornerRadius(DisplayUtils.dp2px(context, cornerRadiusDp))
}

fun View.setRoundCorner() {
    clipToOutline = true
    outlineProvider = RoundCornerOutlineProvider()
}

/**
 * 处理ViewGroup的子View的WindowInsets，去掉上下左右多余的间隔
 */
@RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
fun ViewGroup.dispatchWindowInsets(windowInsets: WindowInsets?): WindowInsets? {
    var insets = windowInsets
    var childPadding = false
    // Each child receives the same incoming insets; if any child consumes them, the system window
    // insets are consumed on the returned value.
    for (index in 0 until childCount) {
        if (getChildAt(index).dispatchApplyWindowInsets(insets).isConsumed) {
            childPadding = true
        }
    }
    if (childPadding) {
        insets = insets?.consumeSystemWindowInsets()
    }
    return insets
}
