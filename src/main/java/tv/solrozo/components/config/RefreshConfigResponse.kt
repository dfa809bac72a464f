/*
 * Serializable response model carrying the user_speech_tts flag, built on BaseModel.
 */
package tv.solrozo.components.config

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RefreshConfigResponse(
	val user_speech_tts: Boolean,
) : BaseModel()
