package tv.solrozo.main.create.mv.preview

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Pairs the solrozo/autofill/all path with the given body.
 */
class AutoFillAllRequest(
    body: AutoFillAllRequestBody
) : BaseAccountRequest(
    "solrozo/autofill/all",
    body = body
)
