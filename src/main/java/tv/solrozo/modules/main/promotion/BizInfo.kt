/*
 * Holds four serializable boolean flags, named for like, comment, follow and play, as a BaseModel
 * subclass.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BizInfo(
    var is_like: Boolean,
    var is_comment: Boolean,
    var is_follow: Boolean,
    var is_play: Boolean,
) : BaseModel()
