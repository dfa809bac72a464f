/*
 * Describes the update check against the API's solrozo/app/update path, sending the version code
 * and name as query values.
 */
package tv.solrozo.main

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class UpdateRequest(versionCode: Int, val versionName: String) :
    BaseAccountRequest(
        apiBaseUrl,
        "solrozo/app/update",
        queries = UpdateRequestQueries(versionCode, versionName)
    )
