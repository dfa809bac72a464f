/*
 * Event that carries the URL of a medal just set for display.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable

@Serializable
class SetMedalEvent(val medalUrl: String)
