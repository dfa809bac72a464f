/*
 * Carries one user material and its list position as serializable screen arguments.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserSingleMaterialArguments(val material: UserMaterial, val position: Int) : BaseArguments()
