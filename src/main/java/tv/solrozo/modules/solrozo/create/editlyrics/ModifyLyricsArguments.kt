/*
 * Serializable screen arguments holding one lyric, its index, whether it is inserted or modified,
 * and isSong.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ModifyLyricsArguments(
    //当前修改的歌词
    val lyric: String,

    //当前修改歌词的下标位置
    val position: Int,

    //true 表示新增 false 表示修改
    val insert: Boolean,

    val isSong: Boolean

) : BaseArguments()
