/*
 * Serializable screen arguments that carry only a single user id.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserWorkArguments(
    val userId: Int
) : BaseArguments()
