/*
 * Maps each video feed to a request path, a login requirement and a player list type.
 */
package tv.solrozo.main.main.component.model

enum class VideoListType(
    val path: String,
    val needLogin: Boolean,
    val videoPlayerListType: VideoPlayerListType
) {
    RECOMMEND("solrozo/recommend", false, VideoPlayerListType.RecommendVideo),
    HOLD("solrozo/hold", true, VideoPlayerListType.HoldVideo),
}
