/*
 * Account request to the renderer's push path for the given draft.
 */
package tv.solrozo.main.create.share

import tv.solrozo.main.base.BaseAccountRequest

class PushRenderWorkRequest(val draftId: Int)
    : BaseAccountRequest(
        "solrozo/renderer/push", body = RenderWorkRequestBody(draftId)
)
