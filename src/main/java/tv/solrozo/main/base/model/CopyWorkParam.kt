/*
 * Serializable pair of a video template item and an audio-change flag.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CopyWorkParam(
	val videoTemplateItem: VideoTemplateItem,
	val changeAudio: Boolean
) : BaseModel()
