/*
 * Deserialized user search page: matching users plus an optional paging cursor.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserSearchResponse(
    val list: List<SearchUser>,
    val seq: String? = null,
) : BaseModel()
