/*
 * Zeroes the score of user segment configs below segmentCount and calls updateSegment for each.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

// 所有的段落分数重置
internal class AllSegmentsScoreReset(
    val segmentCount: Int,
    val utils: PreviewUtils
) {
    fun run() {
        // 遍历所有的段落重置分数
        for (i in 0 until segmentCount) {
            // Indices with no config are skipped, not updated.
            val config = utils.userConfig.segments.getOrNull(i) ?: continue
            config.score = 0.0
            utils.updateSegment(i)
        }

    }
}
