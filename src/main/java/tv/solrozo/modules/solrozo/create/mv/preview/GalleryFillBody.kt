/*
 * Serializable fill body combining lyric entries, a song duration and photo strings, all required.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GalleryFillBody(
  val lyrics:List<LyricSimple>,
  val song_duration_ms:Int,
  val photos:List<String>
) : BaseModel()
