package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.HTTPMethod
import tv.solrozo.base.http.apiBaseUrl

/**
 * 推送降噪任务
 */
class DenoisePushRequest(
    videoPath:String,
    val taskId:Long,
    val keepOriginal:Boolean,
    val fastMode:Boolean):
    BaseAccountRequest(apiBaseUrl, "solrozo/sing/denoise/push",
        body = DenoisePushRequestBody(
            videoPath,
            taskId,
            keepOriginal,
            fastMode
        ),
        method= HTTPMethod.PUT){

}
