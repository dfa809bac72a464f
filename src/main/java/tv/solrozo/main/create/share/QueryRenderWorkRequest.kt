/*
 * Builds a renderer query for one draft by giving BaseAccountRequest the query path and a
 * RenderWorkRequestBody that wraps the draft id.
 */
package tv.solrozo.main.create.share

import tv.solrozo.main.base.BaseAccountRequest

class QueryRenderWorkRequest(val draftId: Int) : BaseAccountRequest(
    "solrozo/renderer/query", body = RenderWorkRequestBody(draftId)) {
}
