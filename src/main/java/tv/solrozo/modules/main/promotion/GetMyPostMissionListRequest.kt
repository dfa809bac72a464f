/*
 * Account request to the app API path solrozo/share/reward/task/mine/list, sending start as its
 * queries while the limit keeps its default of 20.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GetMyPostMissionListRequest(start: Int) :
    BaseAccountRequest(
        getAppApiBaseUrl(),
        "solrozo/share/reward/task/mine/list",
        queries = GetMyPostMissionListQueries(start)
    )
