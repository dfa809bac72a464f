package tv.solrozo.components.custom

/**
 * 视频流 导航 切换事件
 */
class FlowTabChangeEvent(
	/** 当前的选项卡 */
	val tab: FlowTabData,
)
