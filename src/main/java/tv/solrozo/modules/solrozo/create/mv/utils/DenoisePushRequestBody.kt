/*
 * Serializable payload pairing a path and a Long offset with two boolean flags, extending
 * BaseModel.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DenoisePushRequestBody(
    val path: String,
    val offset: Long,
    val haveEarphone: Boolean,
    val needVolume: Boolean,
) : BaseModel()
