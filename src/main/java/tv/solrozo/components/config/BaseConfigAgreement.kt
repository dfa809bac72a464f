/*
 * Serializable BaseModel of agreement settings; any field missing from the input keeps its
 * constructor default.
 */
package tv.solrozo.components.config

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only the payment agreement has a default that is a page URL.
 */
@Serializable
class BaseConfigAgreement(
    val privacy_agreement: String = "",
    val user_agreement:    String = "",
    val payment_agreement: String = "https://api.streaming.example/agreement/payment_agreement.html"
) : BaseModel()
