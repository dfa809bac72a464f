/*
 * Serializable account record whose snake_case property names serve unchanged as JSON keys.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityAccountData(
    val id: Int,
    val token: String,
    val user_name: String,
    val user_image: String
) : BaseModel()
