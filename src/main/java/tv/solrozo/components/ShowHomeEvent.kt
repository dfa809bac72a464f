/*
 * Event carrying an optional target that is null when none is given.
 */
package tv.solrozo.components

class ShowHomeEvent(val target: String? = null)
