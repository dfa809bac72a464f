/*
 * Account request to apiBaseUrl at a path the caller chooses, carrying seq as its query.
 */
package tv.solrozo.modules.main.flow

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class FlowVideoListRequest(path: String, seq: String?) : BaseAccountRequest(
    apiBaseUrl,
    path,
    queries = FlowVideoListRequestQueries(seq)
)
