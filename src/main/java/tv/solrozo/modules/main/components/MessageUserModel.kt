/*
 * Serializable user record with id, region, sex, image and name; only user_image is mutable.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MessageUserModel(
    val id: Int,
    val region_id: String,
    val sex: Int,
    var user_image: String,
    val user_name: String,
) : BaseModel()
