package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl
import tv.solrozo.modules.solrozo.create.gallery.TaskIdResponse

// The request method is left at the base class default.
class GalleryFillQueryRequest(taskId: String) : BaseAccountRequest(
  getAppApiBaseUrl(),
  "/solrozo/cover/fill/query",
  body = TaskIdResponse(taskId)
)
