/*
 * Serializable model of earphone karaoke capabilities: playback and recording parameter lists plus
 * three support flags.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Every property has a default, so fields absent from serialized input fall back to empty lists or
 * true.
 */
@Serializable
class EarphoneKTVInfo(
    val audioTrackParam: List<EarphoneSupportInfo> = listOf(),
    val audioRecordParam: List<EarphoneSupportInfo> = listOf(),
    val isSupportListenRecordSame: Boolean = true,
    val isSupportExtSpeakerParam: Boolean = true,
    val isSupportToneMode: Boolean = true
) : BaseModel()
