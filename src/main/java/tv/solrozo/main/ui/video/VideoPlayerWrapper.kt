/*
 * Creates one backend view chosen by VideoPlayerImpl and exposes it both as a VideoPlayerView and
 * as a TextureView. initPlayer must run before either property is read, because both force the
 * current view to be non-null; after releasePlayer, reading them throws again.
 */
package tv.solrozo.main.ui.video

import android.content.Context
import android.view.TextureView

class VideoPlayerWrapper {

    private var currentPlayerView : VideoPlayerView? = null
    private var exoPlayerView : ExoPlayerView? = null
    private var ijkPlayerView : IjkPlayerView? = null

    val playerView: VideoPlayerView
        get() = this.currentPlayerView!!

    /**
     * The cast throws ClassCastException if the current backend view is not a TextureView.
     */
    val playerTextureView: TextureView
        get() = this.playerView as TextureView

    fun initPlayer(context: Context, impl: VideoPlayerImpl) {
        when (impl) {
            VideoPlayerImpl.Exo -> {
                // Each call creates a new view; the other backend's field keeps whatever it held
                // before.
                exoPlayerView = ExoPlayerView(context)
                currentPlayerView = exoPlayerView
            }
            VideoPlayerImpl.Ijk -> {
                ijkPlayerView = IjkPlayerView(context)
                currentPlayerView = ijkPlayerView
            }
        }
    }

    fun initPlayer(context: Context, impl: String) {
        // The comparison is case-sensitive, so "Exo" or any other string selects Ijk.
        initPlayer(context, if (impl == "exo") VideoPlayerImpl.Exo else VideoPlayerImpl.Ijk)
    }

    fun releasePlayer() {
        // Only the current reference is cleared; the backend field still holds the view, and
        // nothing on it is stopped or destroyed here.
        currentPlayerView = null
    }
}
