/*
 * Builds an account request to the solrozo/queryFile path, sending a file's upload type and md5 as
 * query parameters.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Only the type's value field is sent in the query, not the enum itself.
 */
class QueryUploadInfoRequest(
    type: UploadFileType, // 上传文件类型
    md5: String, // 文件 md5
) : BaseAccountRequest(
    getApiBaseUrl(),
    path = "solrozo/queryFile",
    queries = QueryUploadInfoRequestQueries(
        type = type.value,
        md5 = md5
    ),
)
