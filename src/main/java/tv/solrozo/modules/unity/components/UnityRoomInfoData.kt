/*
 * Holds one room's details as a kotlinx.serialization model, covering the owner, admins, chat and
 * game modes, family membership and the current song. The snake_case property names are used as
 * the serialized keys, because no SerialName is given.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Every property without a default is required, so decoding fails with a MissingFieldException if
 * its key is absent. The last five may be left out and then get null, or 0 for
 * family_vice_leader_id. is_kg_mode is the only var, so it alone can change after decoding.
 */
@Serializable
class UnityRoomInfoData(
    val id: Int,
    val scene: String,
    val channel: String,
    val name: String,
    val notice: String,
    val owner_id: Int,
    val owner_icon: String,
    val owner_name: String,
    val is_admin: Boolean,
    val next_song_type: Int,
    val mute: Boolean,
    val created_id: Int,
    val system_message: String,
    val game_mode: Int,
    val game_type: Int,
    val chat_mode: Int,
    val chat_background_index: Int,
    val owner_receive_diamond_amount: Int,
    val first_id: Int,
    val first_icon: String,
    val first_name: String,
    val room_type: Int,
    val code: Int,
    val super_admin: Boolean,
    val owner_online: Boolean,
    val proxy_owner_id: Int,
    val proxy_owner_name: String,
    val proxy_owner_icon: String,
    val is_owner: Boolean,
    val family_id: Int,
    val is_family_member: Boolean,
    val cp_info_id: Int,
    val cp_info_name: String,
    val cp_info_icon: String,
    val cp_info_sex: String,
    val is_cp: Boolean,
    val cp_grade: Int,
    val song_id: Int,
    var is_kg_mode: Boolean,
    val kg_record_file_path: String,
    val avatar_frame_name: String? = null,
    val user_avatar_frame_name: String? = null,
    val mv_url: String? = null,
    val bottom_background_url: String? = null,
    val family_vice_leader_id: Int? = 0,
) : BaseModel()
