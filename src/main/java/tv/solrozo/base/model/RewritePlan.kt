/*
 * Serializable named rewrite plan holding lyric items, with an optional default singer and
 * subtitle that both default to null.
 */
package tv.solrozo.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 重写方案
 */
@Serializable
class RewritePlan(
    val default_singer_id: String? = null,
    val lyrics: List<RewriteLyricItem>? = null,
    var name: String
): BaseModel() {
    var subtitle: String? = null
}
