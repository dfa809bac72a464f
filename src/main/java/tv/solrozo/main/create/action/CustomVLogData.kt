/*
 * Serializable model that pairs an integer type with a keyword string.
 */
package tv.solrozo.main.create.action

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CustomVLogData(
    val type: Int,
    val keyword: String
) : BaseModel()
