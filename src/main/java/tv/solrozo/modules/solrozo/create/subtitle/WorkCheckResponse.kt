/*
 * Serializable response saying whether the title and lyric templates are disabled for a work,
 * along with its title and shape.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkCheckResponse(
    val disabled_title_template: Boolean, // 标题模板是否禁用
    val disabled_lyric_template: Boolean, // 歌词模板是否禁用
    val title: String, // 作品标题
    val shape: Int // 形状
) : BaseModel()
