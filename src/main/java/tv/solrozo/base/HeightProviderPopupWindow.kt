/*
 * Detects the soft keyboard by hosting a zero-width, full-height popup whose probe view is resized
 * by the input method. On each global layout it compares the probe's height with the tallest
 * height seen so far and reports the gap to the listener.
 */
package tv.solrozo.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

import tv.solrozo.libraries.ui.DisplayUtils

/**
 * 计算键盘是否展开
 */
class HeightProviderPopupWindow(activity: BaseActivity)  : PopupWindow(activity) ,
    ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * 探测视图
   */
  private val probeView = View(activity)

  /**
   * 键盘改变监听器
   */
  var onKeyboardChangeListener: OnKeyboardChangeListener? = null

  /**
   * 记录主内容的最大高的
   */
  private var maxContentHeight = 0

  /**
   * 键盘露出来的最小高度
   */
  private var keyboardHeightThreshold = 0

  init {

    setContentView(probeView)
    probeView.viewTreeObserver.addOnGlobalLayoutListener(this)
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    width = 0
    height = WindowManager.LayoutParams.MATCH_PARENT
    softInputMode =
        WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    inputMethodMode = INPUT_METHOD_NEEDED
    // Gaps no larger than the navigation bar height plus 30 pixels count as hidden.
    keyboardHeightThreshold = DisplayUtils.getNavigationBarHeight(BaseApplication.getInstance()) + 30
  }

  override fun onGlobalLayout() {

    val contentHeight = probeView.height
    // This only ever grows, so it keeps the unobstructed height.
    if (contentHeight > maxContentHeight) {
      maxContentHeight = contentHeight
    }
    // For example, with a max of 1920 and a current height of 1100, the gap is 820, which passes
    // the threshold and is reported as shown(820).
    val height = maxContentHeight - contentHeight
    if (height > keyboardHeightThreshold) {
      onKeyboardChangeListener?.onKeyboardShown(height)
    } else {

      // This fires on every layout without a keyboard, not only when the state changes.
      onKeyboardChangeListener?.onKeyboardHidden()
    }
  }
}
