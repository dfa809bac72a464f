/*
 * Carries one message string as an event for the main activity.
 */
package tv.solrozo.base

class MainActivityMessageEvent(val content: String)
