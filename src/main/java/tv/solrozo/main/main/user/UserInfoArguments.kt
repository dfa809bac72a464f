/*
 * Serializable arguments that carry the profiled user into the user-info screen.
 */
package tv.solrozo.main.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.base.model.User

@Serializable
class UserInfoArguments(
    val user: User
) : BaseArguments()
