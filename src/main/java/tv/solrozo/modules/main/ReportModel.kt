/*
 * Serializable model that pairs a required name with an integer type.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ReportModel(
    val name: String,
    val type: Int
) : BaseModel()
