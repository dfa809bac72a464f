package tv.solrozo.base.stat

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Posts to "solrozo/event/add" under the API base URL.
 */
class EventAddRequest(eventName: String, eventData : String) : BaseAccountRequest(getApiBaseUrl(), "solrozo/event/add",
        body = EventAddRequestBody(eventName, eventData))
