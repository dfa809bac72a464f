package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 微信是否已安装
 */
@Serializable
class UnityIsInstallWXData(val install: Boolean) : BaseModel()
