/*
 * Serializable arguments holding a single Boolean, isSong, and extending BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SearchLyricsArguments(
    val isSong:Boolean,
):BaseArguments()
