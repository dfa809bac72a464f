package tv.solrozo.main.main.component.model

import tv.solrozo.main.base.BaseAccountRequest

/**
 * 视频列表请求体
 * */
internal open class BaseUserVideoRequest(queries: UserVideoRequestQueries): BaseAccountRequest(
    path = "solrozo/userList",
    queries = queries
)
