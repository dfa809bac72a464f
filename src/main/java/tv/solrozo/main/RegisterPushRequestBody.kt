package tv.solrozo.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Body of RegisterPushRequest: the Baidu push channel id and this device's id.
 */
@Serializable
class RegisterPushRequestBody(
    val channel_id: String,
    val device_id: String
) : BaseModel()
