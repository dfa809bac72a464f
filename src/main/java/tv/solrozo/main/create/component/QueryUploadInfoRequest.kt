/*
 * Builds an account request to solrozo/queryFile whose queries carry the type's numeric value and
 * the md5.
 */
package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest

class QueryUploadInfoRequest(type: UploadFileType, md5: String) : BaseAccountRequest(
    path = "solrozo/queryFile",
    queries = QueryUploadInfoRequestQueries(
        type.value, md5
    )
)
