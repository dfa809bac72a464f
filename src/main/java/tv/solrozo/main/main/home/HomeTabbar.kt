/*
 * Tab bar holding two tabs built from fixed labels. They are added in declaration order,
 * recommendTab first, then followTab.
 */
package tv.solrozo.main.main.home

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.ShortTabbar

class HomeTabbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: ShortTabbar(context, attrs, defStyleAttr) {

	val recommendTab: Button
	val followTab: Button

	/**
	 * Both fields must be assigned here before addTab, since they are non-null vals.
	 */
	init {
		this.recommendTab = this.createTab("推荐")
		this.followTab = this.createTab("关注")
		this.addTab(this.recommendTab)
		this.addTab(this.followTab)
	}
}
