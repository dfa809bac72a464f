@file:JvmName("BaseFragmentKt")

package tv.solrozo.base

/**
 * Fully qualified class name, so same-named classes in different packages differ.
 */
fun Class<out Scope>.scopeId(): String {
    return this.name
}
