/*
 * Bundles one material with an integer position into kotlinx-serializable arguments.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MySingleMaterialArguments(val material: MyMaterial, val position: Int) : BaseArguments()
