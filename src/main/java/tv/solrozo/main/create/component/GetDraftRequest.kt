/*
 * Requests the solrozo/mydrafts endpoint for an account, sending the given page number and a fixed
 * second query value of 50.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class GetDraftRequest(
    val page: Int,
) : BaseAccountRequest(
    apiBaseUrl, "solrozo/mydrafts",
    queries = GetDraftRequestQueries(page, 50),
)
