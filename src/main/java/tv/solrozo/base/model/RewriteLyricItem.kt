/*
 * Serializable model of one lyric line in a rewrite: timing in milliseconds, track, note index
 * span, plus original and edited text.
 */
package tv.solrozo.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RewriteLyricItem(
    val start_ms: Int,
    val duration_ms: Int,
    var content:String,
    // 轨道
    val track_no: Int,
    val start_note_index: Int,
    val end_note_index: Int,
    val original_content: String
): BaseModel() {
    // 针对该独立句的一个重写
    var originalRewriteContent: String = ""
    /**
     * Starts empty; kotlinx.serialization still encodes it and uses this default when decoding
     * input without it.
     */
    var bfEditContent: String = ""
}
