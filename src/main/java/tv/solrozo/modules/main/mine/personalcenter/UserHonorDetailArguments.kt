/*
 * Serializable screen arguments carrying a single user id.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserHonorDetailArguments(val userId: Int) : BaseArguments()
