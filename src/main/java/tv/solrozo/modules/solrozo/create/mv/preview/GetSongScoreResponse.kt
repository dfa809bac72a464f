/*
 * Carries a song-score result as a serializable BaseModel: score, rank, several index and type
 * numbers, display strings, a DefinitionInfo list and a VIP flag.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Property names stay in snake_case, so under default naming their serialized keys have the same
 * spelling.
 */
@Serializable
class GetSongScoreResponse(
        val score: Double,
        val rank: String,
        val incompleted_index: Int,
        val prompt_type: Int,
        val min_score_index: Int,
        val score_icon: String,
        val score_text: String,
        val hint_text: String,
        val hint_color: String,
        val definition_list: List<DefinitionInfo>,
        val is_vip: Boolean
) : BaseModel()
