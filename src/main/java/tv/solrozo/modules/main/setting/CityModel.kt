/*
 * Serializable region entry whose city list nests more entries of the same type.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CityModel(
    val code: String,
    val name: String = "",
    val province: String = "",
    val city: List<CityModel> = listOf()
) : BaseModel()
