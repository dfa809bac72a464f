/*
 * Converts between dp and pixels using the resources' display density, and reports screen size and
 * navigation bar height. Conversions round half up by adding 0.5 before truncating.
 */
package tv.solrozo.libraries.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import androidx.window.layout.WindowMetricsCalculator
import kotlin.math.roundToInt

object DisplayUtils {
    /**
     * E.g. 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
     */
    fun scaleToPixels(value: Float, scale: Float): Int = (value * scale + 0.5f).toInt()

    fun dpToPx(context: Context, dp: Float): Int = scaleToPixels(dp, getDensity(context))

    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    /**
     * Writes into the resources' shared DisplayMetrics, so every later conversion through the same
     * resources uses the new density; densityDpi follows at 160 per unit, e.g. 2.0 gives 320.
     */
    fun setDensity(context: Context, density: Float) {
        context.resources.displayMetrics.density = density
        context.resources.displayMetrics.densityDpi = (density * 160).roundToInt()
    }

    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getNavigationBarHeight(context: Context): Int {
        var navigationBarHeight = 0
        val id =
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is absent, which leaves the height at 0.
        if (id > 0) {
            navigationBarHeight = context.resources.getDimensionPixelOffset(id)
        }
        return navigationBarHeight
    }

    fun getScaledDensity(context: Context): Float = context.resources.displayMetrics.scaledDensity

    fun getScreenSize(context: Activity): Size {
        // This branch reads the display's real metrics.
        if (Build.MANUFACTURER?.contains("honor", true) == true) {
            val metrics = DisplayMetrics()
            val windowManager = context.windowManager
            windowManager.defaultDisplay.getRealMetrics(metrics)
            val screenWidth: Int = metrics.widthPixels
            val screenHeight: Int = metrics.heightPixels
            // Always report the shorter side as the width
            return if (screenWidth > screenHeight) {
                return Size(screenHeight, screenWidth)
            } else {
                Size(screenWidth, screenHeight)
            }
        }
        // Other devices get the current window bounds, which keep the window's orientation.
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context)
        return Size(metrics.bounds.width(), metrics.bounds.height())
    }

    fun getScreenSizeDp(context: Activity): Size = getScreenSize(context).run {
        Size(pxToDp(context, width.toFloat()), pxToDp(context, height.toFloat()))
    }

    /**
     * E.g. 1080 px at density 2.625 gives 411.43 + 0.5, truncated to 411.
     */
    fun divideToUnits(value: Float, scale: Float): Int = (value / scale + 0.5f).toInt()

    fun pxToDp(context: Context, px: Float): Int = divideToUnits(px, getDensity(context))
}
