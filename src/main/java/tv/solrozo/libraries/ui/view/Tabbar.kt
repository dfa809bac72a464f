/*
 * Holds a row of tabs in a LinearLayout inflated from a layout resource, plus an indicator view
 * added straight onto this FrameLayout on top of it. Tabs are tracked both as children of
 * tabContainer and in the tabs list; addTab and removeTab update both. Setting tabIndex requests a
 * layout, and each onLayout passes the index to the subclass's applyOffset once the children are
 * placed.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads
import tv.solrozo.libraries.R

abstract class Tabbar<TabType : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun addIndicator(indicator: View) {
        addView(indicator, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    fun addTab(tab: TabType) {
        // Width 0 with weight 1 splits the container width equally among the tabs.
        val layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.0f)
        tabContainer.addView(tab, layoutParams)

        tabs.add(tab)
    }

    fun containsTab(tab: TabType): Boolean {
        for (t in tabs) {
            // Uses ==, which calls equals.
            if (t == tab) {
                return true
            }
        }

        return false
    }

    fun removeTab(tab: TabType) {
        tabContainer.removeView(tab)
        tabs.remove(tab)
    }

    val tabCount: Int
        get() = tabs.size

    abstract fun applyOffset(offset: Float)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The range includes tabCount itself. The default of -1 skips this step until an index is
        // set.
        if (tabIndex in 0.0..tabCount.toDouble()) {
            applyOffset(tabIndex)
        }
    }

    var tabIndex: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    val tabs = ArrayList<TabType>()

    val tabContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.libraries_ui_tabbar, this, true)

        // The inflated layout must contain a LinearLayout with the id tab_container.
        tabContainer = findViewById(R.id.tab_container)
    }
}
