/*
 * Carries an integer song id and a file path string, serializable via kotlinx.serialization.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CreateKaraokeRoomParam(
    val song_id: Int,
    val kg_record_file_path: String
): BaseModel()
