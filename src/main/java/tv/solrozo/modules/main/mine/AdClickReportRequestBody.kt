/*
 * Serializable request body that carries an integer id and position, both required when decoding.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AdClickReportRequestBody(
    val id: Int,
    val position: Int
) : BaseModel()
