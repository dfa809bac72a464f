/*
 * Serializable scoped video list data whose list type is always RECOMMEND, fixed by its getter.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable

@Serializable
internal class RecommendVideoListScopedData : VideoListScopedData() {

    override val videoListType: VideoListType
        get() = VideoListType.RECOMMEND
}
