package tv.solrozo.components.custom

/**
 * 视频流 导航标签 数据模型
 */
class FlowTabData(
	/** id */
	val tabId: Long,
	/** 代码 */
	val name: String,
	/** 不是看友直推的标题 */
	val titleForNoRecommend: String,
	/** 是看友直推的标题 */
	val titleForOpenRecommend: String,
	/** 路由 */
	val path: String,
	/** 扩展信息 */
	val extra: String?,
	/** 是否可见 */
	val isVisible: Boolean,
	/** 是否默认导航标签 */
	val isDefault: Boolean,
)
