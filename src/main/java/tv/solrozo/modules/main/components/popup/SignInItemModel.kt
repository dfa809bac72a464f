/*
 * Serializable sign-in entry holding a title, two descriptions and a list of SignInAwardModel
 * rewards; is_sign_in is its only var, so it can be reassigned after decoding.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SignInItemModel(
    val title: String,
    val desc: String,
    val vip_desc: String,
    val award: List<SignInAwardModel>,
    var is_sign_in: Boolean
) : BaseModel()
