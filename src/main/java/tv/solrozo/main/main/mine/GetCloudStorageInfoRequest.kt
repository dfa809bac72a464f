/*
 * Account request for the solrozo/cloudStorage path on apiBaseUrl, giving BaseAccountRequest only
 * these two values.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class GetCloudStorageInfoRequest :
    BaseAccountRequest(baseUrl = apiBaseUrl, path = "solrozo/cloudStorage")
