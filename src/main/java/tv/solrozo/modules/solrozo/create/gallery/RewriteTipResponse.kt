/*
 * Serializable reply carrying call words or error text; both fields default to null when omitted.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RewriteTipResponse(
    val call_words: List<String>?=null,
    val err_msg: String?=null,
):BaseModel()
