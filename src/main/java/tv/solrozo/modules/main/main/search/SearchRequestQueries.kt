/*
 * Serializable holder of the nullable query and seq values passed to SearchRequest.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SearchRequestQueries(
    val query: String?,
    val seq: String?,
) : BaseModel()
