/*
 * Builds an account request that sends the title text and song tags to the tag recommendation
 * endpoint on apiBaseUrl.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class SearchRecommendRequest(text: String, songTag: List<String>): BaseAccountRequest(
    apiBaseUrl,
    "solrozo/search/tag/recommend",
    body = SearchRecommendRequestBody(text, songTag),
)
