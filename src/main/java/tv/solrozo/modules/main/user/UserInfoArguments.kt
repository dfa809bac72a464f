/*
 * Arguments for the user page. The optional name and image show before the profile loads.
 */
package tv.solrozo.modules.main.user

import tv.solrozo.base.screen.BaseArguments
import kotlinx.serialization.Serializable

@Serializable
class UserInfoArguments(
    val userId: Int,
    val userName: String? = null,
    val userImage: String? = null
) : BaseArguments()
