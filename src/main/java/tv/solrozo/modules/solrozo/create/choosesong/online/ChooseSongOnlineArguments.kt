/*
 * Serializable BaseArguments subclass that adds no fields of its own.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChooseSongOnlineArguments : BaseArguments()
