/*
 * Serializable screen arguments carrying a single integer userId, extending BaseArguments.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserActivityRecordArguments(
    val userId: Int,
) : BaseArguments()
