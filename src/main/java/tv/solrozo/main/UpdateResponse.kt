/*
 * Serializable update-check result: download URL, changelog text, whether an update exists, and
 * whether upgrading is mandatory.
 */
package tv.solrozo.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UpdateResponse(
    /** 更新包的下载地址 */
    val url: String,

    /** 新版本的更新日志详情 */
    val message: String,

    /** 当前版本是否需要升级 */
    val update: Boolean,

    /** 用户必需升级（不升级不让用） */
    val coerce: Boolean
) : BaseModel()
