/*
 * Serializable model pairing a name with an integer type.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ReportModel(
    val name: String,
    val type: Int
) : BaseModel()
