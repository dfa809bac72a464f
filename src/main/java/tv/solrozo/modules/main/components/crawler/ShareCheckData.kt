/*
 * Serializable share-check result holding an integer state, an optional error message and optional
 * Douyin and Kwai payloads.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ShareCheckData (
    val state: Int,
    val err_msg:String?,
    val douyin: Douyin?,
    val kuaishou: Kwai?):BaseModel()
