/*
 * Serializable screen arguments carrying the id of the user whose materials are listed.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserMaterialArguments(
    val userId: Int
): BaseArguments()
