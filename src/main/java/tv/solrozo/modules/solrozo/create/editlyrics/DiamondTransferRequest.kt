/*
 * Describes a request to the solrozo/diamond/transfer path under apiBaseUrl, whose body is a
 * DiamondTransferRequestBody built with its default values.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import tv.solrozo.base.BaseModel
import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class DiamondTransferRequest : BaseAccountRequest(
    apiBaseUrl, "solrozo/diamond/transfer",
    body = DiamondTransferRequestBody(),
)
