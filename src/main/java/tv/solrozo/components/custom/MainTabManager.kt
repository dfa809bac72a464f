/*
 * Tracks the selected main tab among four fixed tabs, along with the current main fragment type.
 * Selecting a tab posts MainTabChangeEvent without an index, so the event's index stays -1.
 */
package tv.solrozo.components.custom

import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.utils.IDData

/** Tab 管理类 */
object MainTabManager {
	// MARK: 内部变量
	/** 当前选中标签 */
	private var currentTab = MainTab.Flow

	// MARK: 对外变量
	/** 当前选中的主Fragment页 */
	var fragmentType: MainFragmentType = MainFragmentType.Main
		private set
	/** 标签列表 */
    val tabs: List<MainTab> = listOf(
        MainTab.Flow, MainTab.KTV, MainTab.Chat, MainTab.Mine
    )

	// MARK: 对外方法
	/** 设置当前选中标签 */
    fun setCurrentTab(tab: MainTab) {
		currentTab = tab
		EventBus.getDefault().post(MainTabChangeEvent(tab))
	}

    /** 通过index设置当前选中标签 */
    fun selectTabAt(index: Int) {
		// Out-of-range indexes are ignored.
		val tab = tabs.getOrNull(index) ?: return
		setCurrentTab(tab)
    }

	/** 获取当前标签 */
	fun getCurrentTab(): MainTab { return currentTab }

	/** 应用MainFragment的类型 */
	fun applyFragmentType(type: String?) {
		// Without a type, the first channel name value is used; the derived default tab is then
		// set directly and no event is posted.
		val type = type ?: IDData.instance.getChannelNames().first
		this.fragmentType = MainFragmentType.fromValue(type)
		//默认首页
		this.currentTab = fragmentType.defaultTab
	}

	/** 是否是当前标签 */
	fun isCurrentTab(tab: MainTab): Boolean {
		return currentTab === tab
	}
}
