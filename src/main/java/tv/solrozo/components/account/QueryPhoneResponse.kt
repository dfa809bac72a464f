/*
 * Carries one Boolean flag, binded, as a kotlinx-serializable model extending BaseModel.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryPhoneResponse(
    val binded: Boolean
) : BaseModel()
