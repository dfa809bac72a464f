package tv.solrozo.network

/**
 * Download progress as two byte counts. Neither value is range-checked here.
 */
class Progress(val downloaded: Long, val total: Long)
