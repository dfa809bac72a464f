/*
 * Holds the flow navigation tab list and its default and current tabs as shared singleton state.
 * setTabs must run first: it fills the list and picks the default, which also becomes current, and
 * it posts no event. Later selections go through setCurrentTab, which posts FlowTabChangeEvent on
 * the default EventBus.
 */
package tv.solrozo.components.custom

import org.greenrobot.eventbus.EventBus

/** 视频流 导航标签 数据管理器 */
object FlowTabDataManager {
    val instance get() = this

	// MARK: 内部变量
	/** 默认标签 */
	private lateinit var defaultTab: FlowTabData
	/** 当前选中标签 */
	private lateinit var currentTab: FlowTabData

	//MARK: 对外变量
	/** 标签列表 */
	private var tabs: List<FlowTabData> = listOf()

	/** 当前选中标签 */
	fun setCurrentTab(tab: FlowTabData) {
		currentTab = tab
		EventBus.getDefault().post(FlowTabChangeEvent(getCurrentTab()))
	}

	/** 通过index设置当前选中标签 */
    fun selectTabAt(index: Int) {
		// An out-of-range index is ignored, with no change and no event.
		val tab = tabs.getOrNull(index) ?: return
		setCurrentTab(tab)
    }

	/** 获取当前标签 */
	fun getCurrentTab(): FlowTabData { return currentTab }

	/** 获取默认标签 */
	fun getDefaultTab(): FlowTabData { return defaultTab }

	/** 获取标签列表 */
	fun getTabs(): List<FlowTabData> { return tabs }

	/** 设置标签列表 */
	fun setTabs(value: List<FlowTabData>) {
		// An empty list makes first() below throw NoSuchElementException.
		tabs = value
		//获取默认标签
		defaultTab = value.firstOrNull { it.isDefault } ?: value.first()
		//设置当前标签
		currentTab = getDefaultTab()
	}

	/** 是否是当前标签 */
	fun isCurrentTab(tabName: String): Boolean {
		return getCurrentTab().name == tabName
	}

	/** 是否是默认标签 */
	fun isDefaultTab(tabName: String): Boolean {
		return getDefaultTab().name == tabName
	}

	/** 刷新标签名称 */
	fun refreshTitles() {
		EventBus.getDefault().post(FlowTabTitleRefreshEvent())
	}
}
