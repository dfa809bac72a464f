/*
 * Open base node carrying two integer types and an overridable string value.
 */
package tv.solrozo.main.create.vlog.choosesong

internal open class Node(val type : Int, val bigType: Int, open val value : String)
