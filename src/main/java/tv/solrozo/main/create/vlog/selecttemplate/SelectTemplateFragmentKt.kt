/*
 * Declares a private file-level scale constant, visible only inside this file.
 */
package tv.solrozo.main.create.vlog.selecttemplate

private const val MIN_SCALE = 0.7f
