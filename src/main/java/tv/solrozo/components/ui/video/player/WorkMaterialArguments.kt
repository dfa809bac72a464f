/*
 * Serializable screen arguments carrying a work id, title, cover URL and an optional user, whose
 * absence hides user navigation.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.components.user.User

@Serializable
class WorkMaterialArguments(
    val workId: Int,
    val title: String,
    val coverUrl: String,
    val user: User?,
) : BaseArguments()
