/*
 * Account request that sends a prepared PushWorkRequestBody to the push-work path.
 */
package tv.solrozo.main.create.share

import tv.solrozo.main.base.BaseAccountRequest

class PushWorkRequest(body: PushWorkRequestBody)
    : BaseAccountRequest(path = "solrozo/pushWork", body = body)
