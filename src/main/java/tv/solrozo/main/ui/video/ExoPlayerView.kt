/*
 * Video surface that plays one URI through an ExoPlayer instance and reports playback events to a
 * PlayerView.Callback. setDataSource must run first, because every control method does nothing
 * while no player exists. Video size events feed onMeasure, which fits the view to the video's
 * aspect ratio, and the rotate setter, which rotates and rescales the view inside its parent.
 * While playing, a background Timer posts progress to the main thread every 100 ms.
 */
package tv.solrozo.main.ui.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class ExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), VideoPlayerView {

    private val mainHandler = Handler(Looper.getMainLooper())

    override var callback: PlayerView.Callback? = null

    override val duration: Double
        get() {
            // The player's position values are in milliseconds and are converted to seconds. The
            // result is 0 when there is no player.
            return player?.let { it.duration / 1000.0 } ?: 0.0
        }
    private var player: SimpleExoPlayer? = null

    private var buffering = false

    override var rotate: Int = 0
        set(value) {
            field = value

            // Counts quarter turns: the video's own rotation plus the rotation requested here.
            // Rotation and scale change only once both the video size and the parent size are
            // known, but the callback below fires either way.
            val degree = this.videoRotate + rotate
            val parentView = this.parent as? View

            var parentWidth = parentView?.width ?: 0
            var parentHeight = parentView?.height ?: 0

            val videoWidth = this.videoWidth
            val videoHeight = this.videoHeight

            if (videoWidth > 0 && videoHeight > 0 && parentWidth > 0 && parentHeight > 0) {
                // An odd quarter-turn count (90° or 270°) swaps width and height. Example: a
                // 1920×1080 video in a 1080×1920 parent first fits as 1080×608. Rotated, it fits
                // as 1080 wide by 1920 tall, so scaleX is 1920/1080 ≈ 1.78 and scaleY is 1080/608
                // ≈ 1.78. scaleX uses parentHeight because after a quarter turn the view's x axis
                // runs vertically.
                if (degree % 2 != 0) {
                    val videoRatio = videoWidth * 1.0 / videoHeight
                    val viewRatio = 1 / videoRatio
                    val parentRatio = parentWidth * 1.0 / parentHeight

                    // 未旋转时视频在父容器内的显示尺寸
                    val inWidth = if (parentRatio < videoRatio) {
                        parentWidth
                    } else {
                        (videoRatio * parentHeight).roundToInt()
                    }

                    val inHeight = if (parentRatio < videoRatio) {
                        (parentWidth / videoRatio).roundToInt()
                    } else {
                        parentHeight
                    }

                    // 旋转后视频在父容器内的显示尺寸
                    if (parentRatio < viewRatio) {
                        parentHeight = (parentWidth / viewRatio).roundToInt()
                    } else {
                        parentWidth = (parentHeight * viewRatio).roundToInt()
                    }

                    scaleX = parentHeight.toFloat() / inWidth
                    scaleY = parentWidth.toFloat() / inHeight
                } else {
                    scaleX = 1f
                    scaleY = 1f
                }

                rotation = degree * 90f
            }


            callback?.onVideoSizeChanged(this, videoWidth, videoHeight, value + videoRotate)
        }

    override val isFinished: Boolean
        get() = player?.playbackState?.let { it == Player.STATE_ENDED } ?: true

    /**
     * True whenever the player is not READY, including when there is no player.
     */
    override val isDrawing: Boolean
        get() = player?.playbackState != Player.STATE_READY

    override val currentSecond: Double
        get() = player?.let { it.currentPosition / 1000.0 } ?: 0.0

    private var videoWidth = 0
    private var videoHeight = 0
    private var videoRotate = 0

    override val isDestroyed: Boolean
        get() = player == null

    override fun setVolume(volume: Float) {
        player?.volume = volume
    }

    /**
     * The context argument is not used; the view's own context builds the player.
     */
    override fun setDataSource(context: Context, uri: Uri) {
        setDataSource(uri)
    }

    fun setDataSource(uri: Uri) {
        // Releases any previous player and stops its progress timer, so only one player ever
        // renders into this view.
        destroy()

        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                10000, //最小缓冲时间
                10000, //最大缓冲时间
                2500, //最初缓冲
                5000 //第二次后缓冲
            )
            .build()

        val newPlayer = SimpleExoPlayer.Builder(context)
            .setMediaSourceFactory(
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context))
            )
            .setLoadControl(loadControl)
            .build()
            .apply {
                addListener(object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        videoWidth = videoSize.width
                        videoHeight = videoSize.height
                        // Stores the rotation as quarter turns. Assigning rotate to itself reruns
                        // its setter to recompute scale and rotation, and requestLayout reruns
                        // onMeasure with the new size.
                        videoRotate = videoSize.unappliedRotationDegrees / 90
                        rotate = rotate
                        requestLayout()
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Reset on every state change, so buffering is true only while the player
                        // is in BUFFERING.
                        buffering = false

                        when (playbackState) {
                            Player.STATE_BUFFERING -> {
                                buffering = true
                                if (playWhenReady) {
                                    callback?.onLoading(this@ExoPlayerView)
                                }
                            }
                            // onStart and the progress timer follow only when playback is wanted,
                            // while onReady fires on every READY, paused or not.
                            Player.STATE_READY -> {
                                if (playWhenReady) {
                                    callback?.onStart(this@ExoPlayerView)
                                    startProgressTimer()
                                }
                                callback?.onReady(this@ExoPlayerView)
                            }
                            Player.STATE_ENDED -> {
                                callback?.onStop(this@ExoPlayerView)
                                stopProgressTimer()
                            }
                        }
                    }

                    override fun onPlayWhenReadyChanged(
                        playWhenReady: Boolean,
                        reason: Int
                    ) {
                        super.onPlayWhenReadyChanged(playWhenReady, reason)
                    }

                    override fun onIsLoadingChanged(isLoading: Boolean) {
                    }
                })
            }.also {
                player = it
            }

        newPlayer.setVideoTextureView(this)

        newPlayer.setMediaItem(MediaItem.fromUri(uri))
        newPlayer.prepare()
    }

    override fun start(seconds: Double) {
        player?.apply {
            // Reports loading right away if data is still arriving. When the player reaches READY,
            // the listener reports onStart. Seconds become milliseconds, so 12.3456 seeks to
            // 12346.
            if (isLoading || buffering) {
                callback?.onLoading(this@ExoPlayerView)
            }
            seekTo((seconds * 1000).roundToLong())
            playWhenReady = true
        }
    }

    override fun stop() {
        player?.apply {
            // Fires onStop only when playback was wanted, so repeated calls report once. The
            // position is kept.
            if (playWhenReady) {
                playWhenReady = false
                callback?.onStop(this@ExoPlayerView)
                stopProgressTimer()
            }
        }
    }

    override fun destroy() {
        // The timer stops first so no further ticks go out. Clearing player makes isDestroyed true
        // and turns the other controls into no-ops.
        stopProgressTimer()
        player?.release()
        player = null
    }

    override fun pause() {
        player?.apply {
            playWhenReady = false
        }
        // The pause callback and timer stop happen even when there is no player.
        callback?.onPause(this)
        stopProgressTimer()
    }

    override fun resume() {
        player?.apply {
            // Read before setting, so resuming while already playing does not report onStart a
            // second time.
            val wasPlaying = playWhenReady
            playWhenReady = true
            // A ready player reports no state change, so playback start is reported here.
            if (!wasPlaying && playbackState == Player.STATE_READY) {
                callback?.onStart(this@ExoPlayerView)
                startProgressTimer()
            }
        }
    }

    override fun draw(seconds: Double) {
        player?.apply {
            // Seeks without changing playWhenReady, so a paused player shows the frame at that
            // time.
            seekTo((seconds * 1000).roundToLong())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures to zero until the first video size event arrives.
        if (videoWidth == 0 || videoHeight == 0) {
            setMeasuredDimension(0, 0)
        } else {
            var contentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            var contentHeight = View.MeasureSpec.getSize(heightMeasureSpec)
            val contentRatio = videoWidth * 1.0 / videoHeight
            val viewRatio = contentWidth * 1.0 / contentHeight

            //根據contentRatio比例和固定的viewRatio，重新計算總體contentSize
            if (viewRatio < contentRatio) { //width is too wide
                contentHeight = (contentWidth / contentRatio).roundToInt()
            } else { //height is too wide
                contentWidth = (contentHeight * contentRatio).roundToInt()
            }

            setMeasuredDimension(contentWidth, contentHeight)
        }
    }

    private var progressTimer: Timer? = null
    private fun startProgressTimer() {
        // Cancels any running timer first, so only one timer ever ticks.
        stopProgressTimer()
        progressTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread. The check is repeated on the main thread because
                    // destroy may run between the two checks.
                    if (player == null) {
                        return
                    }

                    mainHandler.post {
                        if (callback != null && player != null) {
                            // Only reports progress while READY, so no positions go out during
                            // buffering or after the end.
                            if (player?.playbackState == Player.STATE_READY) {
                                callback?.onProgress(this@ExoPlayerView, (player?.currentPosition
                                    ?: 0L) / 1000.0)
                            }
                        }
                    }
                }
            }, 0, 100)
        }
    }

    private fun stopProgressTimer() {
        // Cancelling stops future ticks. A tick already posted still runs but finds player null
        // after destroy.
        progressTimer?.cancel()
        progressTimer = null
    }
}
