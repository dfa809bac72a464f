package tv.solrozo.components.custom

import kotlinx.serialization.json.JsonElement

/**
 * extras is nullable and holds raw JSON elements for callers to decode.
 */
class UserInfoTabData(
	// 标签ID
	val tabId: Long,
	// 标签的代码|唯一标识符
	val name: String,
	// 标题
	val title: String,
	// 路由
	val path: String,
	// 扩展信息
	val extras: HashMap<String, JsonElement>?,
	// 是否为默认显示标签
	val isDefault: Boolean,
	// 标签是否可见
	val isVisible: Boolean,
)
