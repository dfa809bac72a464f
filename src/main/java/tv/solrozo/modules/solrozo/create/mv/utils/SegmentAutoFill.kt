package tv.solrozo.modules.solrozo.create.mv.utils

/**
 * 遍历所有 segment，调用 PreviewUtils 逐段处理。
 *
 * 流程：
 * 1. 刷新所有 segment 数据
 * 2. 逐段：同步 segment→userConfig
 */
internal class SegmentAutoFill(private val utils: PreviewUtils) {
    fun run() {
        // 刷新所有 segment 数据
        utils.refreshSegments()
        // 获取草稿 segment 数据
        val segments = utils.draft.userConfig.segments
        // Sync runs once per index, in order, after every segment has been refreshed.
        segments.forEachIndexed { i, seg ->
            // 同步 segment→userConfig
            utils.syncSegmentConfig(i)
        }
    }
}
