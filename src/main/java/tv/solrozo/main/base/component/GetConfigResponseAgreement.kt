/*
 * Serializable model with two agreement URL strings, each falling back to a default when absent.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetConfigResponseAgreement (
    val privacy_agreement: String = "https://agreements.example/privacy.html",
    val user_agreement: String = "https://agreements.example/service.html"
) : BaseModel()
