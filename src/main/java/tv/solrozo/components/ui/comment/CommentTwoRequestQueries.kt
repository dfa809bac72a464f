/*
 * Serializable request payload carrying a single seq string, built on BaseModel.
 */
package tv.solrozo.components.ui.comment

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentTwoRequestQueries(
    val seq: String
) : BaseModel()
