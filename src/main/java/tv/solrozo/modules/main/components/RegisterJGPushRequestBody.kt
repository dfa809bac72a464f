/*
 * Serializable request body holding a single registration_id string, built on BaseModel.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RegisterJGPushRequestBody(
    val registration_id: String
) : BaseModel()
