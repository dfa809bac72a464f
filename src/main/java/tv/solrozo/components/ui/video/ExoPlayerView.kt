/*
 * Plays one URI through a Media3 ExoPlayer drawn onto this TextureView and reports playback events
 * to `callback`. `setDataSource` releases any earlier player and picks a data source by URI
 * scheme: disk-cached HTTP(S) when the shared cache exists, RTMP, or the default source. It then
 * adds a listener that turns state changes into callback calls and starts or stops a 50 ms
 * progress timer. The video size and unapplied rotation the listener records feed `onMeasure`,
 * which fits or fills the measure spec, and `setRotate`, which turns and rescales the view. The
 * control methods act on the player only while one exists.
 */
package tv.solrozo.components.ui.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.datasource.rtmp.RtmpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import tv.solrozo.base.http.NetworkManager

/**
 * The opt-in is needed because the cache, OkHttp, RTMP and load-control builders used below are
 * marked as unstable Media3 API.
 */
@OptIn(UnstableApi::class)
class ExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), VideoPlayerView {
    /**
     * Only `onMeasure` reads this, and the setter does not request a layout, so a new mode shows
     * at the next measure pass.
     */
    private var contentMode: VideoPlayerViewContentMode = VideoPlayerViewContentMode.AspectFit
    override fun getContentMode() = contentMode
    override fun setContentMode(value: VideoPlayerViewContentMode) { contentMode = value }

    override var callback: PlayerView.Callback? = null

    private var player: ExoPlayer? = null
    /**
     * Set true only while the player is in STATE_BUFFERING, because every state change clears it
     * first. `seekAndPlay` reads it.
     */
    private var buffering = false
    private var videoWidth = 0
        set(value) {
            field = value
        }
    private var videoHeight = 0
        set(value) {
            field = value
        }

    /**
     * Filled from `unappliedRotationDegrees / 90`, so 90 gives 1 and 270 gives 3. It is added to
     * the caller's `rotate` before the view is turned.
     */
    private var quarterTurns = 0 // video must rotate from orientation

    private val mainHandler = Handler(Looper.getMainLooper())
    private var progressTimer: Timer? = null

    companion object {
        /**
         * Both fields are held in the companion, so every ExoPlayerView shares one directory and
         * one cache instance.
         */
        private var cacheDirectory: File? = null
        private var cache: SimpleCache? = null
        /**
         * This must run before the first `getOrCreateCache`. Once the cache exists, a new
         * directory is ignored, and without a directory no playback is cached.
         */
        fun setCacheDirectory(cacheFile: File) {
            cacheDirectory = cacheFile
        }

        /**
         * Synchronized so views preparing at the same time get the same SimpleCache instead of
         * each building one on the same directory.
         */
        @Synchronized
        fun getOrCreateCache(context: Context): SimpleCache? {
            if (cache != null) {
                return cache
            }
            // The evictor drops least recently used data past 512 MiB. The elvis returns null and
            // leaves `cache` unset when no directory was given.
            cache = SimpleCache(
                cacheDirectory ?: return null,
                LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024L),
                StandaloneDatabaseProvider(context)
            )
            return cache
        }
    }

    private var rotate: Int = 0
    override fun getRotate() = rotate
    /**
     * `value` counts quarter turns. For example, a stream with quarterTurns 1 and value 2 gives 3,
     * which is odd, so the view is rescaled and rotated 270 degrees. Nothing is applied until the
     * video size and the parent size are both known.
     */
    override fun setRotate(value: Int) {
            rotate = value
            val realQuarterTurn = quarterTurns + value
            val videoParent = parent as? View
            val videoPW: Int = videoParent?.width ?: 0
            val videoPH: Int = videoParent?.height ?: 0
            if (videoWidth > 0 && videoHeight > 0 && videoPW > 0 && videoPH > 0) {
                if (realQuarterTurn % 2 == 0) {
                    scaleX = 1f
                    scaleY = 1f
                } else {
                    val iw = videoWidth * 1.0
                    val ih = videoHeight * 1.0
                    val vr = iw / ih
                    val vrr = 1.0 / vr
                    val pvr = 1.0 * videoPW / videoPH
                    val realW: Int
                    val realH: Int
                    // realW and realH repeat the AspectFit size from onMeasure, and swappedW and
                    // swappedH fit the swapped ratio into the parent. For a 1920x1080 video in a
                    // 1000x500 parent: realW=889, realH=500, swappedW=500, swappedH=281. Both
                    // scales come to about 0.56, so the rotated 889x500 view shows as 281x500.
                    if (pvr < vr) {
                        realH = (videoPW / vr).roundToInt()
                        realW = videoPW
                    } else {
                        realW = (videoPH * vr).roundToInt()
                        realH = videoPH
                    }
                    val swappedW: Int
                    val swappedH: Int
                    // Here the inverted ratio is compared with the parent ratio to fit the rotated
                    // picture, which has width and height exchanged.
                    if (pvr < vrr) {
                        swappedW = (videoPW / vrr).roundToInt()
                        swappedH = videoPW
                    } else {
                        swappedW = videoPH
                        swappedH = (videoPH * vrr).roundToInt()
                    }

                    scaleX = 1f * swappedW / realW
                    scaleY = 1f * swappedH / realH
                }
                // The rotation is set for even turns as well, after the scale has been reset to 1.
                rotation = 90f * realQuarterTurn
            }
            // This fires even when the scaling was skipped, and it reports the total turns, not
            // just `value`.
            callback?.onVideoSizeChanged(this, videoWidth, videoHeight, value + quarterTurns)
        }

    override fun seekAndPlay(seconds: Double) {
        player?.let {
            // Reports buffering straight away so the caller hears of it before the seek's own
            // state change arrives.
            if (it.isLoading || buffering) {
                callback?.onBuffering(this)
            }
            // Seconds are converted to rounded milliseconds, so 1.2345 becomes 1235.
            it.seekTo((seconds * 1000.0).roundToLong())
            it.playWhenReady = true
        }
    }

    override fun seek(seconds: Double) {
        player?.seekTo((seconds * 1000.0).roundToLong())
    }

    override fun destroy() {
        stopProgressTimer()
        player?.release()
        player = null
    }

    override fun setDataSource(context: Context, uri: Uri, useOkHttp: Boolean) {
        // Releases the previous player and timer, so only one player draws to this texture.
        destroy()
        // 创建自定义LoadControl
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                5000,   // minBufferMs: 最小缓冲5秒
                5000,   // maxBufferMs: 最大缓冲5秒
                1000,   // bufferForPlaybackMs: 播放前缓冲1秒
                2000    // bufferForPlaybackAfterRebufferMs: 重新缓冲后的缓冲时长
            )
            .build()
        val cache = getOrCreateCache(context)
        // Caching applies only to http and https and only when a cache directory was set.
        // Otherwise an HTTPS URI goes through the uncached default source.
        val dataSourceFactory: DataSource.Factory = if (cache != null && (uri.scheme == "http" || uri.scheme == "https")) {
            val upstreamFactory = if (useOkHttp) {
                // Requests go through the app's shared OkHttp client instead of the platform HTTP
                // stack.
                OkHttpDataSource.Factory(NetworkManager.instance.getOkHttpClient())
            } else {
                DefaultHttpDataSource.Factory()
            }
            CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
        } else if (uri.scheme == "rtmp") {
            RtmpDataSource.Factory()
        } else {
            DefaultDataSource.Factory(context)
        }

        val player = ExoPlayer.Builder(getContext())
            .setMediaSourceFactory(ProgressiveMediaSource.Factory(dataSourceFactory))
            .setLoadControl(loadControl)
            .build()
        this.player = player
        player.addListener(object : Player.Listener {
            override fun onIsLoadingChanged(isLoading: Boolean) {
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Cleared on every change so that STATE_IDLE and STATE_READY leave `buffering`
                // false.
                buffering = false
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        buffering = true
                        callback?.onBuffering(this@ExoPlayerView)
                    }
                    Player.STATE_READY -> {
                        // `onReady` fires on every READY, but `onStarted` and the timer only when
                        // play was requested. Reaching READY again after a rebuffer while playing
                        // calls `onStarted` again.
                        if (player.playWhenReady) {
                            callback?.onStarted(this@ExoPlayerView)
                            startProgressTimer()
                        }
                        callback?.onReady(this@ExoPlayerView)
                    }
                    Player.STATE_ENDED -> {
                        callback?.onStopped(this@ExoPlayerView)
                        stopProgressTimer()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                callback?.onError(this@ExoPlayerView)
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                videoWidth = videoSize.width
                videoHeight = videoSize.height
                // `setRotate(rotate)` reapplies the caller's turns with the new size and rotation.
                // `requestLayout` makes `onMeasure` use the new dimensions.
                quarterTurns = videoSize.unappliedRotationDegrees / 90
                setRotate(rotate)
                requestLayout() // 触发重新测量
            }
        })
        // The texture is attached before `prepare`, so the first frames render into this view.
        player.setVideoTextureView(this)
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
    }

    override val currentSecond: Double get() {
        return if (player != null) {
            (player!!.currentPosition / 1000.0)
        } else {
            0.0
        }
    }

    override val duration: Double get() {
        return if (player != null) {
            (player!!.duration / 1000.0)
        } else {
            0.0
        }
    }

    override fun isDestroyed(): Boolean {
        return player == null
    }

    override fun isDrawing(): Boolean {
        // This returns true whenever the player is not READY, including when there is no player.
        return !(player != null && player!!.playbackState == Player.STATE_READY)
    }

    override val isFinished: Boolean get() {
        // A destroyed view counts as finished.
        return player?.playbackState == Player.STATE_ENDED || player == null
    }

    /**
     * Until a size is known, the default measure is used. For a 1920x1080 video (ratio 1.78) in a
     * 1000x1000 spec, AspectFit gives 1000x563 and AspectFill gives 1778x1000, overflowing the
     * parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (videoWidth == 0 || videoHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        val videoAspectRatio = videoWidth * 1.0 / videoHeight

        var width = parentWidth
        var height = parentHeight
        val parentRatio = 1.0 * parentWidth / parentHeight

        if (parentRatio < videoAspectRatio) {
            // 视频比容器更宽
            when (contentMode) {
                VideoPlayerViewContentMode.AspectFit -> {
                    height = (parentWidth / videoAspectRatio).roundToInt()
                }

                VideoPlayerViewContentMode.AspectFill -> {
                    width = (parentHeight * videoAspectRatio).roundToInt()
                }
            }
        } else {
            // 视频比容器更高
            when (contentMode) {
                VideoPlayerViewContentMode.AspectFit -> {
                    width = (parentHeight * videoAspectRatio).roundToInt()
                }

                VideoPlayerViewContentMode.AspectFill -> {
                    height = (parentWidth / videoAspectRatio).roundToInt()
                }
            }
        }

        setMeasuredDimension(width, height)
    }

    override fun pause() {
        // The callback and the timer stop run even when there is no player.
        player?.playWhenReady = false
        callback?.onPaused(this)
        stopProgressTimer()
    }

    private fun startProgressTimer() {
        // Any running timer is cancelled first, so at most one is ticking.
        stopProgressTimer()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The timer runs on its own thread, so it only posts to the main thread, where the
                // player is used. The player is read again there because it may have been
                // destroyed in between.
                if (player == null) {
                    return
                }
                mainHandler.post {
                    val player = player ?: return@post
                    val callback = callback ?: return@post
                    if (player.playbackState != Player.STATE_READY) {
                        return@post
                    }
                    val sec = player.currentPosition / 1000.0
                    // The progress callback always gets -1 here instead of the player's duration.
                    val duration = -1
                    callback.onProgress(this@ExoPlayerView, sec, duration)
                }
            }
        }, 0, 50)
        progressTimer = timer
    }

    override fun resume() {
        player?.playWhenReady = true
        callback?.onResumed(this)
        // The timer starts even before READY. Ticks simply report nothing until the state is
        // READY.
        startProgressTimer()
    }

    private fun stopProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    fun setRepeat(repeat: Boolean) {
        // REPEAT_MODE_ONE loops the item, so STATE_ENDED, and with it `onStopped`, does not occur
        // while repeat is on.
        player?.repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    override fun setVolume(volume: Float) {
        player?.volume = volume
    }

    override fun stop() {
        // This returns early when already paused, so `onStopped` is not sent twice. Unlike
        // `destroy`, the player is kept and its position is not reset.
        if (player == null || !player!!.playWhenReady) {
            return
        }
        player?.playWhenReady = false
        callback?.onStopped(this)
        stopProgressTimer()
    }

}
