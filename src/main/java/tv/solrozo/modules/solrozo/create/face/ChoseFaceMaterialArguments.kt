/*
 * Serializable arguments for the face material chooser screen, with no fields of its own.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChoseFaceMaterialArguments : BaseArguments()
