/*
 * Declares a private scale constant of 0.7, visible only in this file.
 */
package tv.solrozo.main.create.vlog.preview

private const val MIN_SCALE = 0.7f
