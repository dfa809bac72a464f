/*
 * Account request for solrozo/myphoto, passing page unchanged as start, so page 2 sends start 2,
 * limit 50.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class GetMyPhotoRequest(page:Int) : BaseAccountRequest(baseUrl = apiBaseUrl, path = "solrozo/myphoto", queries = GetMyPhotoQueries(page, 50))
