/*
 * Wraps a list of ImageGenerateResultItem entries, each an image path and URL, for serialization.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ImageGenerateSuccessInfo(val results: List<ImageGenerateResultItem>) : BaseModel()
