/*
 * Smallest serializable autofill-all body: only the lyrics list and an integer shape, with no
 * face, tag or prompt fields.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigLyricsInfo

@Serializable
class AutoFillAllRequestBody(
    val lyrics_list: List<MVConfigLyricsInfo>,
    val shape: Int
) : BaseModel()
