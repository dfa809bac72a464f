/*
 * Main tab change event; index defaults to -1 when omitted.
 */
package tv.solrozo.components.custom

class MainTabChangeEvent(
	/** 当前的Tab */
	val tab: MainTab,
	/** 当前Tab的Index */
	val index: Int = -1
)
