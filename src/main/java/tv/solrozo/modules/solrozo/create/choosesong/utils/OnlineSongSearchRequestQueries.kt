/*
 * Serializable search parameters: a name, an optional artist, paging by start and limit, and an
 * integer type.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class OnlineSongSearchRequestQueries(
    val name: String,
    val artist: String?,
    val start: Int,
    val limit: Int,
    val type: Int,
) : BaseModel()
