/*
 * Serializable fill outcome with optional photo results and optional failure details.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.gallery.FailInfo

/**
 * Every field has a default, so keys absent from the input still decode.
 */
@Serializable
class FillResult(
  val user_id: Int? = 0,
  val state: Int? = 0,
  val success_info: GalleryArray? = null ,
  val fail_info: FailInfo? = null
) : BaseModel()
