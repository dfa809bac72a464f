/*
 * Carries a single integer position as a kotlinx-serializable model extending BaseModel.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryPhoneRequestQueries(
    val position: Int
) : BaseModel()
