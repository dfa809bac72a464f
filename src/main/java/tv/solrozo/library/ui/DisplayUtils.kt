/*
 * Stateless helpers that read or overwrite a context's display density, convert between dp and px
 * with it, and measure the screen in a fixed portrait orientation.
 */
package tv.solrozo.library.ui

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Size
import kotlin.math.roundToInt

object DisplayUtils {

    fun getDensity(context: Context): Float{
        return context.resources.displayMetrics.density
    }

    fun setDensity(context: Context, density: Float){
        // Mutates these resources' DisplayMetrics, so later conversions using them change;
        // densityDpi is 160 per unit, e.g. 2.75 gives 440.
        context.resources.displayMetrics.density = density
        context.resources.displayMetrics.densityDpi = (density * 160).roundToInt()
    }

    fun getScaleDensity(context: Context): Float{
        return context.resources.displayMetrics.scaledDensity
    }

    fun getScreenSize(context: Activity): Size{
        val outMetrics = DisplayMetrics()

        val display = context.windowManager.defaultDisplay
        display.getRealMetrics(outMetrics)
        var width = outMetrics.widthPixels
        var height = outMetrics.heightPixels

        // Swapped so width is always the shorter side, whatever the rotation.
        if (width > height){
            val i = width
            width = height
            height = i
        }

        return Size(width, height)
    }
    fun getScreenSizeDp(context: Activity): Size{
        val screenSize = getScreenSize(context)
        return Size(px2dp(context, screenSize.width.toFloat()), px2dp(context, screenSize.height.toFloat()))
    }

    fun dp2px(context: Context, dpValue: Float): Int {
        return dp2px(dpValue, getDensity(context))
    }

    fun px2dp(context: Context, pxValue: Float): Int {
        return px2dp(pxValue, getDensity(context))
    }

    fun dp2px(dpValue: Float, density: Float): Int {
        // Adding 0.5 before truncating rounds positive values to nearest, e.g. 10dp at density
        // 2.75 is 27.5 + 0.5, giving 28px.
        return (dpValue * density + 0.5f).toInt()
    }

    fun px2dp(pxValue: Float, density: Float): Int {
        return (pxValue / density + 0.5f).toInt()
    }
}
