/*
 * Shrinks pages by their distance from the centre and slides them toward it, so neighbours peek
 * in.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import android.app.Activity
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

import tv.solrozo.libraries.ui.DisplayUtils

class TemplatePageTransformer (val context: Activity) : ViewPager2.PageTransformer {

  private val MAX_SCALE = 0.75f
  private val MIN_SCALE = 0.65f

  /**
   * Screen width × 0.3 minus 20dp. For example, 1080 px wide with 20dp as 60 px gives a 264 px
   * shift per page.
   */
  private val translation =
    DisplayUtils.getScreenSize(context).width.toFloat() * (2 - MAX_SCALE - MIN_SCALE) / 2 - DisplayUtils.dp2px(context, 20f)

  override fun transformPage(page: View, position: Float) {
    if (position <= 1) { // (-Infinity,1]
      // Position 0 gives 0.75 and ±1 gives 0.65. Past -1 it keeps falling, so -2 gives 0.55.
      val scaleFactor = MIN_SCALE + (1 - abs(position)) * (MAX_SCALE - MIN_SCALE)
      page.scaleX = scaleFactor
      page.scaleY = scaleFactor
      page.translationX = -translation * position
    } else { // (1,+Infinity]
      page.scaleX = MIN_SCALE
      page.scaleY = MIN_SCALE
    }
  }

}
