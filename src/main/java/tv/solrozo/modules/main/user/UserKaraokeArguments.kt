/*
 * Serializable screen arguments holding the userId whose karaoke works are listed.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserKaraokeArguments(
    val userId: Int
): BaseArguments()
