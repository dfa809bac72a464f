package tv.solrozo.modules.solrozo.create.editlyrics

/**
 * 修改歌词事件
 */
class ModifyLyricEvent(
    //当前修改的歌词
    val lyric: String,

    //当前修改歌词的下标
    val position: Int,

    //true 表示新增 false 表示修改
    val insert: Boolean,

    )
