/*
 * Maps each kind of draft to the integer value sent when a draft is pushed.
 */
package tv.solrozo.main.create.component

/**
 * 草稿类型
 */
enum class DraftType(val value: Int) {
    MV(1), VLog(2), Recite(3)
}
