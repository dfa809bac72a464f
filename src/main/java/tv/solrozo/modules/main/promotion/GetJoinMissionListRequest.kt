/*
 * Account request to the share task mine/list path that passes GetMissionListQueries(type, start),
 * so limit stays at its default of 20.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GetJoinMissionListRequest(type: Int, start: Int) :
  BaseAccountRequest(getAppApiBaseUrl(), "solrozo/share/task/mine/list", null, GetMissionListQueries(type, start))
