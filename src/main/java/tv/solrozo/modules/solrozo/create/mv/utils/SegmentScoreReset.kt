/*
 * Zeroes the given segment config's score, then calls updateSegment with index 0 only.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig

/**
 * 针对当前段落重置分数
 */
internal class SegmentScoreReset(
    val config: MVUserSegmentConfig,
    val utils: PreviewUtils
) {
    fun run() {
        // 清空当前段落的分数
        config.score = 0.0
        // 刷新第 0 段
        utils.updateSegment(0)
    }

}
