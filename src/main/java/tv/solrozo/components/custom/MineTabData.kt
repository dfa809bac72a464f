package tv.solrozo.components.custom

/** 用户详情标签数据 */
class MineTabData(
	/** id */
	val tabId: Long,
	/** 代码 */
	val name: String,
	/** 文档 */
	val title: String,
	/** 路由 */
	val path: String,
	/** 扩展信息 */
	val extra: String?,
	/** 是否为默认 */
	val isDefault: Boolean,
	/** 是否为高亮 */
	val isHighlighted: Boolean,
)
