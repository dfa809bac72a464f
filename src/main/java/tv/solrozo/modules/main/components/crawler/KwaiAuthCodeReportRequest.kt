/*
 * Account request that sends a code, wrapped as an AuthorCode body, to the Kuaishou app auth path
 * under getAppApiBaseUrl().
 */
package tv.solrozo.modules.main.components.crawler

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class KwaiAuthCodeReportRequest (code: String): BaseAccountRequest (
    getAppApiBaseUrl(),
    "main/user/auth/kuaishou/app",
    body = AuthorCode(code)
)
