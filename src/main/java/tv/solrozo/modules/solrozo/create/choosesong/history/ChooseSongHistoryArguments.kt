/*
 * Serializable screen arguments that add no fields to BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.choosesong.history

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChooseSongHistoryArguments : BaseArguments() {
}
