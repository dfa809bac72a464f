/*
 * Gives each Scope subclass an id equal to its fully qualified class name.
 */
@file:JvmName("BaseFragmentKt")

package tv.solrozo.base

import tv.solrozo.base.screen.Scope

fun Class<out Scope>.scopeId(): String {
    return this.name
}
