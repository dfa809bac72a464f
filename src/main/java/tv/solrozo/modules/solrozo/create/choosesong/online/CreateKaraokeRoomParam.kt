/*
 * Serializable parameter model pairing a song id with the kg_record_file_path string.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class CreateKaraokeRoomParam(
    val song_id: Int,
    val kg_record_file_path: String
) : BaseModel()
