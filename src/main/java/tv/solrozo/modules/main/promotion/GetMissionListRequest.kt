/*
 * Works like GetJoinMissionListRequest but calls the share task list path, with the same type,
 * start and 20-item limit paging.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GetMissionListRequest(type: Int, start: Int) :
  BaseAccountRequest(getAppApiBaseUrl(), "solrozo/share/task/list", null, GetMissionListQueries(type, start))
