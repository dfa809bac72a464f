/*
 * Serializable user record: all fields are required when decoding, and only user_image can be
 * reassigned.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class User(
    val id: Int,
    val region_id: String,
    val sex: Int,
    var user_image: String,
    val user_name: String
):BaseModel()
