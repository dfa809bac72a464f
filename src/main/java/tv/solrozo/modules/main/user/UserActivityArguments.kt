/*
 * Serializable screen arguments carrying the id of the user whose works are listed.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserActivityArguments(
    val userId: Int,
) : BaseArguments()
