/*
 * Serializable model pairing a button's display text with a scheme string.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PlayableWorkOperationButton(
    val text: String,
    val scheme: String
) : BaseModel()
