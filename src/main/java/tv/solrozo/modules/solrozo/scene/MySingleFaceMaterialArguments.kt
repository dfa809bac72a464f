/*
 * Serializable screen arguments that pair one MyMaterial with an Int position.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MySingleFaceMaterialArguments(val material: MyMaterial, val position: Int): BaseArguments()
