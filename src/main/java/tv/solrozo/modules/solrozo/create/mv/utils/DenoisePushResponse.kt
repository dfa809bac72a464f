/*
 * Serializable reply pairing a String id with a Long offset, extending BaseModel.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DenoisePushResponse(
    val id: String,
    val offset: Long,
) : BaseModel()
