/*
 * Declares a private Node subtype that carries only a string value.
 */
package tv.solrozo.main.create.vlog.choosesong

private class Image(override val value: String) : Node(1, 1, value)
