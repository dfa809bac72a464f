/*
 * Serializable request body for editing a user profile; every field is nullable, including name,
 * image, sex, region and signature.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class EditUserInfoRequestBody(
    val user_name: String?,
    val user_image: String?,
    val sex: Int?,
    val region_id: String?,
    val signature: String?
) : BaseModel()
