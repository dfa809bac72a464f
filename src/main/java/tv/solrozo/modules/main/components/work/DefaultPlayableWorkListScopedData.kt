/*
 * Binds the generic video-list scoped data to PlayableWork items, keeping it serializable.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.components.ui.video.player.DefaultVideoListScopedData

@Serializable
class DefaultPlayableWorkListScopedData : DefaultVideoListScopedData<PlayableWork>()
