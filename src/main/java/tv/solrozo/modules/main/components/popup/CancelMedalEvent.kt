/*
 * Serializable event holding a medal URL; unlike its neighbours, it extends no BaseModel.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable

@Serializable
class CancelMedalEvent(
    val medalUrl: String,
)
