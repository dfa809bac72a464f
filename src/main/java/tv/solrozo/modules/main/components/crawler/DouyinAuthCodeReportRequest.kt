/*
 * Account request that sends a code, wrapped as AuthorCode, to the douyin app auth path.
 */
package tv.solrozo.modules.main.components.crawler

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class DouyinAuthCodeReportRequest(code: String) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "main/user/auth/douyin/app",
    body = AuthorCode(code),
)
