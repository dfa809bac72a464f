/*
 * Carries the text prompt that ImageGenerateSubmitRequest sends as its serialized body.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ImageGenerateSubmitBody(val prompt: String) : BaseModel()
