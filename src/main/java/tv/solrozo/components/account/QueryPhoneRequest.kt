/*
 * Builds an account request for the phone query path on the API base URL, sending the type (2
 * unless given) as the position query.
 */
package tv.solrozo.components.account

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class QueryPhoneRequest(type: Int = 2) :
    BaseAccountRequest(
        baseUrl = getApiBaseUrl(),
        path = "solrozo/user/phone/query",
        queries = QueryPhoneRequestQueries(position = type)
    )
