/*
 * Holds one segment's score, a left_secods value and a use_sing_video flag as a
 * kotlinx-serializable BaseModel.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetSongScoreRequestSegment(
    val score: Double,
    val left_secods: Double,
    val use_sing_video: Boolean
) : BaseModel()
