/*
 * Serializable request body for profile edits; the nullable fields may be null, but the province
 * and city codes must always be given.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class EditUserInfoRequestBody(
    val user_name: String?,
    val user_image: String?,
    val sex: Int?,
    val region_id: String?,
    val signature: String?,
    val background_path: String?,
    val province_code: String,
    val city_code: String,
) : BaseModel()
