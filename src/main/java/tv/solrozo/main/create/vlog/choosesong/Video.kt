/*
 * Node subclass that overrides value and forwards it to Node with two fixed integer arguments.
 */
package tv.solrozo.main.create.vlog.choosesong

internal class Video(override val value: String) : Node(2, 1, value)
