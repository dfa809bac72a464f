/*
 * Serializable BaseModel with user name, path and province; isShangHai falls back to false when
 * absent.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class WechatGroupDataResponse(
    val userName: String,
    val path: String,
    val isShangHai: Boolean = false,
    val province: String,
) : BaseModel()
