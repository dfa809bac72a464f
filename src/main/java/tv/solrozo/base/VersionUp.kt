/*
 * Holds an old and a current integer version as a data class with value equality.
 */
package tv.solrozo.base

data class VersionUp(val old: Int, val current: Int)
