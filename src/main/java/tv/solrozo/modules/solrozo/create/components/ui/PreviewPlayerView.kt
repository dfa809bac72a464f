/*
 * Video view over the renderer's Player that plays frames from a PreviewDataSource, converts
 * between seconds and frame indices, and reports state to a PlayerView.Callback. The source is
 * usable only after the surface texture arrives: setup runs on dataSourceThreadHandler, then the
 * main thread sets ready and replays at most one queued seek. Until then each seek stores one
 * pending request, and pause, resume, stop and finish only edit or drop that queue. Every callback
 * is posted through mainHandler, and losing the surface clears ready and tears the source down on
 * the data source thread.
 */
package tv.solrozo.modules.solrozo.create.components.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import kotlin.math.roundToInt
import tv.solrozo.components.ui.video.PlayerView
import tv.solrozo.renderer.Player
import tv.solrozo.renderer.PreviewDataSource

class PreviewPlayerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : Player(context, attrs), PlayerView, PreviewDataSource.Listener {
  /**
   * Must be assigned before the surface becomes available or is destroyed, since both paths post
   * to it.
   */
  lateinit var dataSourceThreadHandler: Handler

  private var previewDataSourceOrNull: PreviewDataSource? = null
  /**
   * Reading before assignment throws, and duration, isDrawing, the seek paths and the frame
   * conversions all read it. Assigning registers this view as the source's listener and hands the
   * source to Player.
   */
  var previewDataSource: PreviewDataSource
    get() {
      return previewDataSourceOrNull
        ?: throw UninitializedPropertyAccessException("lateinit property previewDataSource has not been initialized")
    }
    set(value) {
      previewDataSourceOrNull = value
      value.listener = this
      super.dataSource = value
    }

  /**
   * Target width-to-height ratio; setting the same value again skips the relayout.
   */
  var ratio: Double = 0.0
    set(value) {
      if (field == value) return
      field = value
      requestLayout()
    }

  // Requests made before the surface is ready; replayed once the data source is set up.
  private var pendingStartFrame: Int? = null
  private var pendingStartTime: Int? = null
  private var pendingStartFrameAfterTransition: Int? = null
  /**
   * Passed to super.start when a prepare finishes. A pause with a request queued sets it; resume,
   * each request queued before ready, play and seekAndPlay clear it.
   */
  private var startWhenReady: Boolean = false

  @Volatile
  private var ready: Boolean = false

  override var callback: PlayerView.Callback? = null
  private val mainHandler = Handler(Looper.getMainLooper())

  override val currentSecond: Double
    get() = frameIndexToSecond(frameIndex.toDouble())

  fun seekToFrame(frameIndex: Int) {
    // Before ready the request replaces any other queued one and drops a pending pause. After
    // ready, a destroyed source ignores the seek; otherwise onBuffering is posted and the source
    // prepares the frame.
    if (!ready) {
      pendingStartFrame = frameIndex
      pendingStartTime = null
      pendingStartFrameAfterTransition = null
      startWhenReady = false
      return
    }
    if (previewDataSource.isDestroyed) return
    mainHandler.post {
      callback?.onBuffering(this)
    }
    previewDataSource.prepare(frameIndex)
  }

  fun seekToTime(time: Int) {
    if (!ready) {
      pendingStartFrame = null
      pendingStartTime = time
      pendingStartFrameAfterTransition = null
      startWhenReady = false
      return
    }
    // The start frame is looked up only once ready, so before then the raw time is queued and
    // resolved on replay.
    seekToFrame(previewDataSource.getStartFrameIndex(time))
  }

  fun seekToFrameAfterTransition(time: Int) {
    if (!ready) {
      pendingStartFrame = null
      pendingStartTime = null
      pendingStartFrameAfterTransition = time
      startWhenReady = false
      return
    }
    seekToFrame(previewDataSource.getStartFrameIndexAfterTransition(time))
  }

  /**
   * Plays from the start of the given segment, after its transition. Before the surface is ready
   * the request waits, like seekAndPlay.
   */
  fun play(segmentIndex: Int) {
    startWhenReady = false
    seekToFrameAfterTransition(segmentIndex)
  }

  override fun seek(second: Double) {
    // Seconds clamp to a valid frame, so seeking past the end lands on the last frame.
    seekToFrame(secondToFrameIndex(second))
  }

  override fun seekAndPlay(seconds: Double) {
    // onPrepareReady hands startWhenReady to start as choreographerStopped, so clearing it makes
    // playback start once the seek has prepared.
    startWhenReady = false
    seekToFrame(secondToFrameIndex(seconds))
  }

  override val duration: Double
    get() = frameIndexToSecond(previewDataSource.frameCount.toDouble())

  override fun isDrawing(): Boolean =
    previewDataSource.isDrawing()

  override val isFinished: Boolean
    get() = super.isFinished

  val playWhenReady: Boolean
    get() = false

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (ratio == 0.0) {
      setMeasuredDimension(0, 0)
      return
    }
    var width = MeasureSpec.getSize(widthMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)
    // Fits the largest box of the target ratio inside the spec: 1080x1920 with ratio 16/9 compares
    // 0.5625 < 1.78 and becomes 1080x608; a wider spec keeps its height and narrows the width.
    val ratio = width * 1.0 / height
    if (ratio < this.ratio) {
      height = Math.round(width / this.ratio).toInt()
    } else {
      width = Math.round(height * this.ratio).toInt()
    }
    setMeasuredDimension(width, height)
  }

  override fun onPrepareReady(dataSource: PreviewDataSource) {
    // A render context error posts only onError; the player is not started and onReady is not
    // sent.
    if (dataSource.renderContext.hasError()) {
      mainHandler.post {
        callback?.onError(this)
      }
      return
    }
    super.start(startWhenReady)
    startWhenReady = false
    mainHandler.post {
      callback?.onReady(this)
    }
  }

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    super.onSurfaceTextureAvailable(surface, width, height)
    // Without a drawable nothing is set up and ready stays false, so requests keep queuing.
    val drawable = drawable ?: return
    previewDataSource.setupDrawThread(drawable)
    dataSourceThreadHandler.post {
      previewDataSource.setup()
      mainHandler.post {
        ready = true
        // Each queuing method clears the other two, so at most one of these runs.
        pendingStartFrame?.let {
          seekToFrame(it)
          return@post
        }
        pendingStartTime?.let {
          seekToTime(it)
          return@post
        }
        pendingStartFrameAfterTransition?.let {
          seekToFrameAfterTransition(it)
          return@post
        }
      }
    }
  }

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
    // Cleared first so later calls are queued instead of reaching a source being torn down. As
    // stop() and destroy() then take their not-ready branches, super.stop() stops the player.
    ready = false
    // Teardown waits behind work already posted to the data source thread, and the draw thread is
    // released even if the source was already destroyed.
    dataSourceThreadHandler.post {
      if (previewDataSource.isDestroyed.not()) {
        super.stop()
        destroy()
      }
      previewDataSource.destroyDrawThread()
    }
    return super.onSurfaceTextureDestroyed(surface)
  }

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    super.onSurfaceTextureSizeChanged(surface, width, height)
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    super.onSurfaceTextureUpdated(surface)
  }

  override fun pause() {
    if (!ready) {
      // With nothing queued this is a no-op; with a queued request it only makes that request
      // start stopped.
      if (pendingStartFrame == null && pendingStartTime == null && pendingStartFrameAfterTransition == null) {
        return
      }
      startWhenReady = true
      return
    }
    super.pause()
    mainHandler.post {
      callback?.onPaused(this)
    }
  }

  fun secondToFrameIndex(second: Double): Int {
    // 30 fps and 2.5 s give frame 75; results clamp to 0..frameCount-1, and a frameCount of 0
    // yields 0.
    return (second * previewDataSource.frameRate).roundToInt()
      .coerceAtMost(previewDataSource.frameCount - 1)
      .coerceAtLeast(0)
  }

  override fun resume() {
    if (!ready) {
      if (pendingStartFrame == null && pendingStartTime == null && pendingStartFrameAfterTransition == null) {
        return
      }
      startWhenReady = false
      return
    }
    super.resume()
    mainHandler.post {
      callback?.onResumed(this)
    }
  }

  /**
   * Fractional indices are allowed: 90 at 30 fps gives 3.0 s, and duration uses frameCount the
   * same way.
   */
  fun frameIndexToSecond(frameIndex: Double): Double {
    return frameIndex / previewDataSource.frameRate
  }

  override fun setVolume(volume: Float) {
  }

  override fun stop() {
    // Before ready this only drops the queue; onStopped is posted only after ready.
    if (!ready) {
      pendingStartFrame = null
      pendingStartTime = null
      pendingStartFrameAfterTransition = null
      startWhenReady = false
      return
    }
    super.stop()
    mainHandler.post {
      callback?.onStopped(this)
    }
  }

  override fun willDrawFrame(dataSource: PreviewDataSource, frameIndex: Int) {
    // Frame 45 at 30 fps arrives as 1.5 s together with the raw index 45.
    mainHandler.post {
      callback?.onProgress(this, frameIndexToSecond(frameIndex.toDouble()), frameIndex)
    }
  }

  override fun destroy() {
    if (!ready) {
      pendingStartFrame = null
      pendingStartTime = null
      pendingStartFrameAfterTransition = null
      startWhenReady = false
      // Before ready the player was never started, or onSurfaceTextureDestroyed has stopped it, so
      // only the data source is destroyed.
      previewDataSource.destroy()
      return
    }
    // The player is stopped before the source is destroyed, and no onStopped is posted.
    super.stop()
    previewDataSource.destroy()
  }

  override fun finish() {
    if (!ready) {
      pendingStartFrame = null
      pendingStartTime = null
      pendingStartFrameAfterTransition = null
      startWhenReady = false
      return
    }
    super.finish()
    mainHandler.post {
      callback?.onStopped(this)
    }
  }
}
