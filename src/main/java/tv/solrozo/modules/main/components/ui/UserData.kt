/*
 * Serializable pairing of a User with its UserState.
 */
package tv.solrozo.modules.main.components.ui

import kotlinx.serialization.Serializable
import tv.solrozo.components.user.User

@Serializable
class UserData(
    val user: User,
    val state: UserState
)
