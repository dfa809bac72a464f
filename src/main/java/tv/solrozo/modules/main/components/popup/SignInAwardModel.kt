/*
 * Serializable description of one sign-in reward: its type, icon, display text and integer amount,
 * built on BaseModel.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SignInAwardModel(
    val type: String,
    val icon: String,
    val text: String,
    val amount: Int,
) : BaseModel()
