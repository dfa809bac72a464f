/*
 * Serializable wrapper holding one list of VideoTemplateItem entries, read from the key named
 * list.
 */
package tv.solrozo.main.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoTemplateItem

@Serializable
class AutoFillResponse(val list: List<VideoTemplateItem>) : BaseModel()
