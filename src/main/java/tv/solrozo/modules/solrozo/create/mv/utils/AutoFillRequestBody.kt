/*
 * Serializable auto-fill request payload: text, duration, excluded ids, shape, prompt, plus
 * nullable tag, draft id and song id.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillRequestBody (
    val text: String,
    val duration: Int,
    val exclude: List<Int>,
    val shape: Int,
    val tag: Int?,
    val draft_id: Int?, // 草稿id
    val user_prompt: String, // 提示词
    val song_id: Int?, // songId
): BaseModel() {}
