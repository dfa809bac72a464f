/*
 * Serializable recommendation entry carrying an id, content text and an optional icon that
 * defaults to null.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SearchRecommendItem(
    val id: Int,
    val content: String,
    val icon: String? = null,
) : BaseModel()
