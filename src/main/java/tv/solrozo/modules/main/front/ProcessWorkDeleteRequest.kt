/*
 * Authenticated request to the face-render task delete endpoint, sending the draft, work and task
 * ids in its body.
 */
package tv.solrozo.modules.main.front

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

internal class ProcessWorkDeleteRequest internal constructor(
    draftId:Int, workId:Int, taskId:String
) : BaseAccountRequest(getAppApiBaseUrl(),"solrozo/mv/render/face/task/delete", body = TaskOperaRequestBody(draftId, workId, taskId))
