package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

// 配置选项 单个资源 配置信息
@Serializable
class MVConfigFileOptionsInfo(
    val flip: Boolean, // 翻转
    val scale: Double? = null // 缩放比例
) : BaseModel()
