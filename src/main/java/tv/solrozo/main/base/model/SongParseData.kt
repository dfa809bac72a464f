/*
 * Serializable holder for a single song URL string, built on BaseModel.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SongParseData(
    val url:String
) : BaseModel()
