package tv.solrozo.main.create.mv

/**
 * 选择歌词指示器
 */

enum class ChooseLyricsIndicatorType {
    /// 开始标志
    Start,

    /// 结束标志
    End
}
