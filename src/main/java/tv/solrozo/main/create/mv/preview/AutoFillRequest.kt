package tv.solrozo.main.create.mv.preview

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Same shape as AutoFillAllRequest, but it targets the solrozo/autofill path.
 */
class AutoFillRequest(
    body: AutoFillRequestBody
) : BaseAccountRequest(
    "solrozo/autofill",
    body = body
)
