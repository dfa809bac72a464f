/*
 * Account request to user/cancel at the API base URL, passing udid as queries.
 */
package tv.solrozo.modules.main.setting

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class LogoutRequest(udid: String) : BaseAccountRequest(getApiBaseUrl(), "user/cancel", queries = LogoutRequestQueries(udid))
