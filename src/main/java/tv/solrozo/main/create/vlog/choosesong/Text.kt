/*
 * Text node whose value overrides the base; both types are zero.
 */
package tv.solrozo.main.create.vlog.choosesong

internal class Text(override val value : String) : Node(0, 0, value)
