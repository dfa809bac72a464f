/*
 * Serializable login settings; missing fields fall back to the wechat type with check_privacy
 * false.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ConfigLogin(val type: ConfigLoginType = ConfigLoginType.wechat, val check_privacy: Boolean = false) : BaseModel()
