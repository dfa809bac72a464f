/*
 * Builds an account request to the course list endpoint, sending the optional type filter as its
 * body.
 */
package tv.solrozo.modules.solrozo.course

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class CourseListRequest(
    type: Int? = null
) : BaseAccountRequest(
    getApiBaseUrl(),
    "solrozo/course/list",
    body = CourseListRequestBody(type)
)
