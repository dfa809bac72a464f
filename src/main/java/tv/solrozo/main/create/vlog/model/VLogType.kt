package tv.solrozo.main.create.vlog.model

/**
 * value is an explicit code starting at 1, not the ordinal, so reordering keeps codes.
 */
enum class VLogType(val value: Int) {
    Trip(1),      // 旅行
    Children(2),  // 儿童
    Party(3),      // 聚会
    Diary(4)      // 日记
}
