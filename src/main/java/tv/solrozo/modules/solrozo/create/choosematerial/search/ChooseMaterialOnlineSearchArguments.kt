/*
 * Serializable argument type for the online search screen, adding no fields of its own to
 * BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChooseMaterialOnlineSearchArguments : BaseArguments()
