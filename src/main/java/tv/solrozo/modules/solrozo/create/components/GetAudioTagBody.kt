/*
 * Serializable body that wraps the lyrics string GetAudioTagRequest sends.
 */
package tv.solrozo.modules.solrozo.create.components

import tv.solrozo.base.BaseModel

@kotlinx.serialization.Serializable
class GetAudioTagBody(
    val lyrics: String
): BaseModel()
