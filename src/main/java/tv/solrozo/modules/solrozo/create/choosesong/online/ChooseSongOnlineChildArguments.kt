/*
 * Carries the serializable inputs for one online song list: the song type, whether it shows search
 * results, and an optional search title and artist.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

@Serializable
class ChooseSongOnlineChildArguments(
    val songType: MVOnlineSongType,
    val isSearch: Boolean,
    val searchTitle: String?,
    val searchArtist: String?,
) : BaseArguments() {
    companion object
}
