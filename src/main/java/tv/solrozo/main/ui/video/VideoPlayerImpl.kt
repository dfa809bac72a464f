package tv.solrozo.main.ui.video

/**
 * Selects whether initPlayer creates an ExoPlayerView or an IjkPlayerView.
 */
enum class VideoPlayerImpl {
    Exo,
    Ijk
}
