package tv.solrozo.modules.solrozo.create.chooselyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

// 是否允许歌词编辑
@Serializable
class LyricButtonResponse(
    val lyric_button_show: Boolean,
) : BaseModel() {
}
