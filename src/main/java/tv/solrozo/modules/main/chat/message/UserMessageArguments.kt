/*
 * Serializable screen arguments carrying an optional User, a required user id and a from value.
 */
package tv.solrozo.modules.main.chat.message

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.components.user.User

@Serializable
class UserMessageArguments(val user: User? = null, val userId: Int, val from: Int): BaseArguments()
