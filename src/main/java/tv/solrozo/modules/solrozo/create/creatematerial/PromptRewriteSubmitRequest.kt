/*
 * Account request that sends a PromptRewriteSubmitBody to the fixed rewrite submit path on the app
 * API base URL.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class PromptRewriteSubmitRequest(body: PromptRewriteSubmitBody) :
    BaseAccountRequest(getAppApiBaseUrl(), "solrozo/mv/create/prompt/rewrite/submit", body = body) {
}
