/*
 * Serializable video-list scoped data whose list type is always fixed to HOLD.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable

@Serializable
internal class HoldVideoListScopedData : VideoListScopedData() {

    override val videoListType: VideoListType
        get() = VideoListType.HOLD
}
