/*
 * Serializable media-file record with a mutable url, a file type that defaults to "image",
 * optional coordinates, and a local path that is left out of serialization.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel

@Serializable
class AlbumPersonaFileModel(
  var url: String = "",
  val file_type: String = "image",
  val lat: Double?,
  val lng: Double?,
  @Transient
  val localPath: String = "",
) : BaseModel()
