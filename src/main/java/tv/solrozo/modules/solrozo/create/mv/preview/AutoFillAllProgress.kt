/*
 * Immutable progress snapshot: a stage, a progress value, and current/total counts that default to
 * zero.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

class AutoFillAllProgress(
    val stage: AutoFillAllProgressStage,
    val progress: Double,
    val current: Int = 0,
    val total: Int = 0
)
