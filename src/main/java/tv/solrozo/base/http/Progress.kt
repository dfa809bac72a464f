package tv.solrozo.base.http

/**
 * Download progress as two byte counts. Neither value is range-checked here.
 */
class Progress(val downloaded: Long, val total: Long) {
    /** Share of the bytes done, 0 while the total is unknown. */
    val fraction: Double get() = if (total > 0) downloaded.toDouble() / total else 0.0
}
