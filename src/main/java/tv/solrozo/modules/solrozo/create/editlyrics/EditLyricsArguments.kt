/*
 * Serializable screen arguments that add no fields of their own to BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class EditLyricsArguments : BaseArguments()
