/*
 * Serializable wrapper around a list of photo strings, which has no default.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GalleryArray(
  val photos:List<String>,
) : BaseModel()
