/*
 * Pairs a decoded result with its raw JSON, response and originating request.
 */
package tv.solrozo.network

import kotlinx.serialization.json.JsonObject
import okhttp3.Response

class BaseResponse<DataType>(
    val data: DataType,
    val jsonData: JsonObject,
    val response: Response,
    val request: HttpRequest
)
