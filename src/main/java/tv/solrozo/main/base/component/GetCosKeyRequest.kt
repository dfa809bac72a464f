/*
 * Request for the endpoint user/getCosKey, carrying no fields of its own.
 */
package tv.solrozo.main.base.component

import tv.solrozo.main.base.BaseAccountRequest

class GetCosKeyRequest() : BaseAccountRequest(
    "user/getCosKey"
)
