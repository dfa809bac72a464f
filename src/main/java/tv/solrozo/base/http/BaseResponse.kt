/*
 * Pairs decoded response data and meta with the raw JSON, HTTP response and originating request.
 */
package tv.solrozo.base.http

import kotlinx.serialization.json.JsonObject
import okhttp3.Response

class BaseResponse<DataType>(
    val data: DataType,
    val meta: ResponseMeta,
    val jsonData: JsonObject,
    val response: Response,
    val request: HttpRequest
) {
    fun requireData(): DataType = data
}
