/*
 * Holds one image result as a path string and a URL string, serializable with
 * kotlinx.serialization.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ImageGenerateResultItem(val image_path: String, val image_url: String) : BaseModel()
