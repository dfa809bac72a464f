/*
 * Serializable render settings: an offset, separate volume and audio_volume levels, and optional
 * effect and equalizer chains.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigAudioEffectChain

/**
 * Effect and equalizer share the MVUserConfigAudioEffectChain type, and either may be null.
 */
@Serializable
class RenderRecord(
    val offset: Double,
    val volume: Double,
    val audio_volume: Double,
    val effect: MVUserConfigAudioEffectChain?,
    val equalizer: MVUserConfigAudioEffectChain?
): BaseModel()
