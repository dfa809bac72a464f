/*
 * Serializable arguments that tell a child material list which tab type it shows.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable

import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChooseMaterialOnlineChildArguments(
    val type: ChooseMaterialOnlineChildType
) : BaseArguments()
