/*
 * Serializable pair of integer ids, one for the user and one for the garden owner.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityGardenInfoData(val user_id: Int, val owner_user_id: Int) : BaseModel()
