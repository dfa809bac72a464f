/*
 * Immutable holder of one icon string, with no other state or behaviour.
 */
package tv.solrozo.modules.ktv.home

class UpdateUserIconEvent(val icon: String)
