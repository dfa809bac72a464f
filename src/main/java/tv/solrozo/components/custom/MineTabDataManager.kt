/*
 * Keeps the user detail tab list, its default, highlighted and current tabs, and one count per
 * tab. setTabs must run before the current or default tab is read, since both are lateinit; it
 * resets the counts to zeros and makes the default current. Count changes post
 * MineTabItemCountChangeEvent.
 */
package tv.solrozo.components.custom

import org.greenrobot.eventbus.EventBus

/** 用户详情标签数据管理 */
object MineTabDataManager {
    val instance get() = this


	//MARK: 内部标签
	/** 默认标签 */
	private lateinit var defaultTab: MineTabData
	/** 高亮标签 */
	private var highlightTab: MineTabData? = null
	/** 当前标签 */
	private lateinit var currentTab: MineTabData

	//MARK: 对外变量
	/** 标签列表 */
	private var tabs: List<MineTabData> = listOf()
	/** 数量 */
    private var itemCounts = intArrayOf()

	/** 设置选中的Tab */
	fun indexOfTab(tab: MineTabData): Int? {
		// Matches by tabId and, as a side effect, makes the matched list entry current; with no
		// match it returns null and leaves the current tab unchanged.
		tabs.forEachIndexed { index, data ->
			if (data.tabId == tab.tabId) {
				currentTab = data
				return index
			}
		}
		return null
	}

	/** 选择index位置的Tab为当前Tab */
	fun selectTabAt(index: Int) {
		val tab = tabs.getOrNull(index) ?: return
		indexOfTab(tab)
	}

	/** 获取当前的标签 */
	fun getCurrentTab(): MineTabData { return currentTab }

	/** 定位当前标签 */
	fun indexOfCurrentTab(): Int {
		// Falls back to 0 when the current tab is no longer in the list.
		tabs.forEachIndexed { index, data ->
			if (data.tabId == getCurrentTab().tabId) return index
		}
		return 0
	}

	/** 获取默认标签 */
	fun getDefaultTab(): MineTabData { return defaultTab }

	/** 获取高亮标签 */
	fun getHighlightTab(): MineTabData? {
		return highlightTab
	}

	/** 获取数量 */
	fun getItemCounts(): IntArray { return itemCounts }

	/** 获取标签列表 */
	fun getTabs(): List<MineTabData> { return tabs }

	/** 设置标签列表 */
	fun setTabs(value: List<MineTabData>) {
		tabs = value
		itemCounts = IntArray(value.map { 0 }.size)
		//获取默认标签
		defaultTab = value.firstOrNull { it.isDefault } ?: value.first()
		//获取高亮标签
		highlightTab = value.firstOrNull { it.isHighlighted }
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

	/** 设置数量 */
	fun setItemCount(index: Int, count: Int) {
        // An index outside the counts array throws before any event is posted.
        itemCounts[index] = count
        EventBus.getDefault().post(MineTabItemCountChangeEvent(index, count))
    }

    fun setHighlightTab(data: MineTabData?) {
       highlightTab = data
    }
}
