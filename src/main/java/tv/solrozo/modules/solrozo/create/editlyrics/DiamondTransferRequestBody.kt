/*
 * Serializable body with one field, type, which is 1 unless given; DiamondTransferRequest sends it
 * with 1.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DiamondTransferRequestBody(
    val type:Int = 1
):BaseModel()
