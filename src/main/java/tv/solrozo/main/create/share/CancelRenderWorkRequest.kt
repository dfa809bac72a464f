/*
 * Account request to the renderer's removal path for the given draft.
 */
package tv.solrozo.main.create.share

import tv.solrozo.main.base.BaseAccountRequest

class CancelRenderWorkRequest(val draftId: Int): BaseAccountRequest(
        "solrozo/renderer/removed", body = RenderWorkRequestBody(draftId)
)
