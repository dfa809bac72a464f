package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * A mission's detail: the mission itself, the current user's join state (null until joined), the
 * video to promote and the comment to post.
 */
@Serializable
class MissionDetail(
    val info: Mission,
    val join_info: JoinInfo? = null,
    val video: MissionVideo? = null,
    val comment: String = "",
    val home_web_url: String? = null,
) : BaseModel()
