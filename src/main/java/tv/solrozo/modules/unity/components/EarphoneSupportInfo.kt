/*
 * Serializable set of audio stream parameters with every field held as a string; only source can
 * be reassigned.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
open class EarphoneSupportInfo(
    val streamType: String,
    val sampleRate: String,
    val format: String,
    val flag: String,
    var source: String
) : BaseModel()
