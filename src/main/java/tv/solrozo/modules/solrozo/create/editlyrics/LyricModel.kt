/*
 * One lyric line with its text, start time and multilingual key, serializable through
 * kotlinx.serialization.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import android.graphics.RectF
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel

@Serializable
class LyricModel(

    //歌词文本
    var text: String,

    //歌词起始时间
    var startTime: Double,

    //多语言匹配时需要的key
    var textKey: String = "",

    //移动模型的矩形区域
    @Transient var moveRectF: RectF? = null,

    //编辑模型的矩形区域
    @Transient var editRectF: RectF? = null

) : BaseModel()
