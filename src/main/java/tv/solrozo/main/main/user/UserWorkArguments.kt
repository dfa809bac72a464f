/*
 * Serializable arguments carrying the ID of the user whose works are listed.
 */
package tv.solrozo.main.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments

@Serializable
class UserWorkArguments(val userId: Int): BaseArguments()
