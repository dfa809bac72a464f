package tv.solrozo.modules.main.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class UserInfoNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(
    context,
    attrs
) {
    /**
     * super lets the nested parent consume first. Then this view scrolls by what is left of dy and reports only
     * what it actually moved, which is zero at its bottom edge.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (dy > 0) {
            val oldScrollY = scrollY
            scrollBy(0, dy - consumed[1])
            val transY = scrollY - oldScrollY
            consumed[1] += transY
        }
    }
}
