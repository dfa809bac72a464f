/*
 * Serializable arguments type with no fields, used as ChooseSongFragment's screen arguments.
 */
package tv.solrozo.modules.solrozo.create.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
internal class ChooseSongArguments : BaseArguments()
