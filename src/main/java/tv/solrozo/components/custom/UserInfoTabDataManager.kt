/*
 * Stores user info tabs with a default tab and per-tab counts, and offers full, visible-only and
 * owner-dependent views of the list.
 */
package tv.solrozo.components.custom

object UserInfoTabDataManager {
	/** 默认标签 */
	private lateinit var defaultTab: UserInfoTabData

	//MARK: 对外变量
	/** 标签列表 */
	private var tabs: List<UserInfoTabData> = listOf()
	/** 数量 */
	private var itemCounts = intArrayOf()

	/** 获取默认标签 */
	fun getDefaultTab(): UserInfoTabData { return defaultTab }

	/** 获取可见的标签列表 */
	fun getVisibleTabs(): List<UserInfoTabData> { return tabs.filter { it.isVisible } }

	/** 获取数量 */
	fun getItemCounts(): IntArray { return itemCounts }



	/** 获取标签列表 */
	fun getTabs(): List<UserInfoTabData> { return tabs }

	fun getTabsFiltered(isOwner: Boolean): List<UserInfoTabData> {
		if (isOwner) return getTabs()
		return tabs.filter {
			!it.isVisible
		}
	}
	/** 设置标签列表 */
	fun setTabs(value: List<UserInfoTabData>) {
		tabs = value
		// Counts start at zero, one per tab; an empty list leaves them empty, but first() below
		// then throws.
		itemCounts = IntArray(value.map { 0 }.size)
		//设置默认标签
		defaultTab = value.firstOrNull { it.isDefault } ?: value.first()
	}
	/** 是否是默认标签 */
	fun isDefaultTab(tabName: String): Boolean {
		// Throws if setTabs has not run, since defaultTab is lateinit.
		return getDefaultTab().name == tabName
	}

}
