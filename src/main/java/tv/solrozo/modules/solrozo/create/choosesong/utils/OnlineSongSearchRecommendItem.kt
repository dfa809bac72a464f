/*
 * Serializable BaseModel with an integer id, content text and an optional icon that defaults to
 * null.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class OnlineSongSearchRecommendItem(
    val id: Int,
    val content: String,
    val icon: String? = null
) : BaseModel()
