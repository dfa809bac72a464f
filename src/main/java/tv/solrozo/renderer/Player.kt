/*
 * Plays frames from a PlayerDataSource onto the inherited drawable, paced by Choreographer vsync
 * callbacks at the source's frame rate. start takes the first frame index from the source and runs
 * doFrame, which draws at most one frame per due vsync and re-posts itself until frames run out or
 * choreographerStopped is set; pause, resume and stop toggle that flag. dataSource must be
 * assigned before any of these calls.
 */
package tv.solrozo.renderer

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Choreographer

open class Player : GLView, Choreographer.FrameCallback {
    @Volatile
    var isViewIsReady = false
        private set

    interface Listener {
        fun onSurfaceTextureAvailable()

        fun onSurfaceTextureDestroyed()

        fun onSurfaceTextureSizeChanged(width: Int, height: Int)

        fun onSurfaceTextureUpdated()
    }

    @Volatile
    private var choreographerStopped = false
    private lateinit var dataSourceField: PlayerDataSource
    var frameRate = 25.0
    /**
     * Assigning a source also takes its frame rate, replacing the default of 25.
     */
    var dataSource: PlayerDataSource
        get() = dataSourceField
        set(value) {
            dataSourceField = value
            frameRate = value.getFrameRate()
        }
    var frameIndex = 0
        private set
    private var startFrameIndex = 0
    private var startTimestamp = 0L
    private var lastTimestamp = 0L
    /**
     * A listener set after the surface is already available gets onSurfaceTextureAvailable at
     * once, so it never misses that event.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            if (isViewIsReady) {
                value?.onSurfaceTextureAvailable()
            }
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes)

    private fun postFrameCallback() {
        if (choreographerStopped) {
            return
        }
        Choreographer.getInstance().postFrameCallback(this)
    }

    private fun startChoreographer() {
        choreographerStopped = false
        Choreographer.getInstance().postFrameCallback(this)
    }

    private fun stopChoreographer() {
        choreographerStopped = true
    }

    override fun doFrame(frameTimeNanos: Long) {
        // startTimestamp is -1 only right after start; that first call draws immediately and just
        // records the timing base.
        if (startTimestamp == -1L) {
            startTimestamp = System.nanoTime()
            lastTimestamp = startTimestamp
        } else {
            // Wait for later vsyncs until the next frame is due at the current frame rate
            val currentTimestamp = System.nanoTime()
            val timeElapsed = (currentTimestamp - startTimestamp).toDouble()
            // This is the time since startTimestamp at which the current frame is due; at 25 fps
            // with 3 frames drawn since startFrameIndex it is 3e9 / 25 = 120,000,000 ns, so a
            // vsync at 110 ms elapsed only re-posts.
            val targetFrameTime =
                (1000.0 * 1000.0 * 1000.0 * ((frameIndex - startFrameIndex) * 1.0)) / frameRate

            if (timeElapsed < targetFrameTime) {
                postFrameCallback()
                return
            }

            val frameDuration = 1000.0 * 1000.0 * 1000.0 / frameRate
            // A vsync is also skipped if less than half a frame has passed since the last draw,
            // 20,000,000 ns at 25 fps, so a player behind schedule catches up at most one frame
            // per half frame.
            if ((currentTimestamp - lastTimestamp).toDouble() < frameDuration * 0.5) {
                postFrameCallback()
                return
            }

            lastTimestamp = currentTimestamp
        }

        if (!choreographerStopped) {
            if (dataSource.hasNextFrame(frameIndex)) {
                // While the source is still drawing, frameIndex stays put and the callback is
                // re-posted, so that frame is retried on a later vsync.
                if (!dataSource.isDrawing()) {
                    drawable?.let {
                        dataSource.drawNextFrame(it, frameIndex)
                    }
                    frameIndex++
                }
                postFrameCallback()
            } else {
                choreographerStopped = true
                finish()
            }
        }
    }

    fun drawClearFrame() {
        drawable?.let {
            dataSource.drawClearFrame(it)
        }
    }

    fun drawCurrentFrame() {
        drawable?.let {
            dataSource.drawCurrentFrame(it)
        }
    }

    open fun finish() {
        dataSource.finish()
    }

    open val isFinished: Boolean
        get() = dataSource.isFinished()

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        super.onSurfaceTextureAvailable(surface, width, height)
        listener?.onSurfaceTextureAvailable()
        isViewIsReady = true
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        listener?.onSurfaceTextureDestroyed()
        val result = super.onSurfaceTextureDestroyed(surface)
        isViewIsReady = false
        return result
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        super.onSurfaceTextureSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        super.onSurfaceTextureUpdated(surface)
    }

    open fun pause() {
        stopChoreographer()
        dataSource.pause()
    }

    /**
     * Resuming restarts the timing base at the current frame, so time spent paused is not counted
     * as overdue frames.
     */
    open fun resume() {
        startTimestamp = System.nanoTime()
        startFrameIndex = frameIndex
        startChoreographer()
        dataSource.resume()
    }

    /**
     * A negative index from dataSource.start() returns without touching any state. Passing true
     * sets the frame index and timing base but leaves the source paused and draws nothing until
     * resume.
     */
    fun start(choreographerStopped: Boolean = false) {
        val scoreFrameIndex = dataSource.start()
        if (scoreFrameIndex < 0) {
            return
        }
        startTimestamp = -1
        frameIndex = scoreFrameIndex
        startFrameIndex = scoreFrameIndex
        this.choreographerStopped = choreographerStopped
        if (choreographerStopped) {
            dataSource.pause()
        }
        doFrame(0)
    }

    open fun stop() {
        stopChoreographer()
        dataSource.stop()
        frameIndex = 0
    }
}
