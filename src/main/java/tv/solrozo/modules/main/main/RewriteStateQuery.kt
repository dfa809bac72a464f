package tv.solrozo.modules.main.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Query of the lyric-rewrite state: the draft whose rewrite was submitted.
 */
@Serializable
class RewriteStateQuery(
    val draft_id: Int,
) : BaseModel()
