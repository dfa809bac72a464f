/*
 * Holds the user search results that the presenter restores on create and updates after each
 * search.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseScopedData

@Serializable
class SearchUserResultScopedData(
    var data: List<SearchUser> = emptyList()
) : BaseScopedData()
