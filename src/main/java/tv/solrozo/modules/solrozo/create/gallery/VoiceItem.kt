/*
 * Serializable description of one selectable voice; a non-zero vip_type hides it from the list in
 * review mode.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VoiceItem(
    val id: Int,
    val icon: String,
    val name: String,
    val duration: Int,
    val play_url: String,
    val singer_id: String,
    val vip_type: Int
) : BaseModel()
