/*
 * Declares a 0.7 scale constant that is private to this file.
 */
package tv.solrozo.main.create.mv.preview

private const val MIN_SCALE = 0.7F
