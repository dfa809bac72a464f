package tv.solrozo.main.create.vlog.preview

/**
 * Row state that AllTextListAdapter reads to choose text size and color.
 */
enum class AllTextListItemState {
    NONE,       // 没点过
    CURRENT,    // 正在设置的
    FILLED      // 已经编辑过的text
}
