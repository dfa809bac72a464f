package tv.solrozo.main.create.vlog.script

/**
 * Negative, so it can never equal a real list index.
 */
public const val HEADER_SEGMENT_INDEX: Int = -1
