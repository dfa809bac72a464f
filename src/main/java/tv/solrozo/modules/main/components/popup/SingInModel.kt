/*
 * Serializable sign-in payload; only is_sign_in is a var, so it can change after decoding.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SingInModel(
    val list: List<SignInItemModel>,
    val is_vip: Boolean,
    var is_sign_in: Boolean
) : BaseModel()
