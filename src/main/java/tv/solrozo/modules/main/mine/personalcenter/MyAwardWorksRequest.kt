/*
 * Asks the myAwardWorks path for award works of one type, sending the type's value as the body.
 */
package tv.solrozo.modules.main.mine.personalcenter

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class MyAwardWorksRequest(val workType: ActivityWorkType) :
    BaseAccountRequest(
        getApiBaseUrl(),
        "solrozo/myAwardWorks",
        body = MyAwardWorksRequestBody(workType.value)
    )
