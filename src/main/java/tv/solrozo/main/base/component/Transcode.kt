/*
 * Serializable transcode settings where every field has a default, so missing fields decode to
 * those values.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Transcode(
    val size: Int = 360,
    val encode_param: EncodeParameters = EncodeParameters(),
    val photo_size: Int = 1080,
) : BaseModel()
