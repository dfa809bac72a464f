/*
 * Serializable BaseModel of payment fields, each held as a String, including timestamp.
 */
package tv.solrozo.components.social

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PaymentParam(
    val appid: String,
    val prepayid: String,
    @SerialName("package")
    val packagestr: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String,
): BaseModel()
