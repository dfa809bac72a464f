/*
 * Drives a template previewer created from the render context as a player data source, with all
 * rendering and audio control sent to one worker draw thread. setupDrawThread must run first,
 * because setup, prepare, start and the draw methods do nothing until that thread exists.
 * Previewer setup and teardown are run as blocking jobs on the draw thread, while start, frame
 * drawing and audio changes are posted to it. Listener callbacks come back two ways: readiness
 * through the main-thread handler, and each frame on the draw thread. The frame flag and the
 * previewer reference are shared between the caller and draw threads.
 */
package tv.solrozo.renderer

import android.os.Handler
import android.os.Looper
import tv.solrozo.renderer.android.AndroidGLDrawable
import tv.solrozo.renderer.android.AndroidRendererWorkThread
import tv.solrozo.renderer.base.core.RenderContext
import tv.solrozo.renderer.base.core.TemplatePreviewer
import tv.solrozo.renderer.base.core.TemplatePreviewerDelegate
import tv.solrozo.renderer.library.ecgl.AndroidSurface

class PreviewDataSource(val renderContext: RenderContext): PlayerDataSource, TemplatePreviewerDelegate {
    interface Listener {
        fun onPrepareReady(dataSource: PreviewDataSource)
        fun willDrawFrame(dataSource: PreviewDataSource, frameIndex: Int)
    }

    /**
     * Null after destroy and rebuilt by setup, so every use goes through a null check.
     */
    var previewer: TemplatePreviewer? = null
        private set

    private var drawThread: AndroidRendererWorkThread? = null
    /**
     * Stored by prepare and returned by start; for example, prepare(30) followed by start()
     * returns 30.
     */
    private var seekFrameIndex = 0
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    private var onReadyCallback: Runnable? = null
    /**
     * Volatile because drawNextFrame clears it on the draw thread, while hasNextFrame and
     * isFinished read it from other threads.
     */
    @Volatile
    private var hasNextFrame = true
    var listener: Listener? = null
    /**
     * Starts true, and only a setup run that does not throw sets it to false.
     */
    var isDestroyed = true

    init {
        this.previewer = renderContext.createTemplatePreviewer()
        this.previewer!!.delegate = this
    }

    fun destroy() {
        // Cancels a readiness notice that is still queued, so the listener is not told the
        // previewer is ready after teardown.
        onReadyCallback?.let { mainThreadHandler.removeCallbacks(it) }

        // Runs synchronously on the draw thread
        drawThread?.run(Runnable {
            val p = previewer
            if (p != null) {
                p.stop()
                p.destroy()
                p.__destroy__()
            }
            // Cleared on the draw thread after stop and destroy, so a job queued later sees null
            // and skips its work.
            previewer = null
        })

        isDestroyed = true
    }

    @Synchronized
    fun destroyDrawThread() {
        drawThread?.exit()
        drawThread?.__destroy__()
        drawThread = null
    }

    override fun getFrameRate(): Double = renderContext.frameRate
    override fun getFrameCount(): Int = previewer?.frameCount ?: 0

    override fun hasNextFrame(frameIndex: Int): Boolean {
        // With no previewer, frameCount is 0 and this is false. With 120 frames, index 119 gives
        // true and index 120 gives false.
        return hasNextFrame && frameIndex < frameCount
    }

    override fun isDrawing(): Boolean {
        // Counts queued or running jobs, and reports not drawing when there is no thread.
        return (drawThread?.workCount ?: 0) != 0
    }

    override fun isFinished(): Boolean = !hasNextFrame

    override fun drawClearFrame(drawable: AndroidGLDrawable) {
        val thread = drawThread ?: return
        previewer ?: return
        // The previewer is checked again inside the job, because destroy may clear it before the
        // job runs.
        thread.post {
            previewer?.renderClearFrame(drawable)
        }
    }

    override fun drawCurrentFrame(drawable: AndroidGLDrawable) {
        val thread = drawThread ?: return
        previewer ?: return
        thread.post {
            previewer?.renderCurrentFrame(drawable)
        }
    }

    override fun drawNextFrame(drawable: AndroidGLDrawable, frameIndex: Int) {
        val thread = drawThread ?: return
        previewer ?: return
        thread.post {
            // Called on the draw thread, before the frame is rendered.
            listener?.willDrawFrame(this, frameIndex)

            // If an error is pending, rendering is skipped. A false result or a missing previewer
            // also ends playback. stop is posted to the main thread because it may call reset.
            if (renderContext.hasError() || previewer?.renderNextVideoFrame(drawable) != true) {
                hasNextFrame = false
                mainThreadHandler.post { stop() }
            }
        }
    }

    override fun onReady(previewer: TemplatePreviewer?) {
        val callback = Runnable {
            listener?.onPrepareReady(this)
        }
        this.mainThreadHandler.post(callback)
        // Kept so that stop and destroy can cancel the notice if it has not run yet.
        this.onReadyCallback = callback
    }

    override fun pause() {
        drawThread?.post { previewer?.pauseAudio() }
    }

    fun prepare(seekFrameIndex: Int) {
        drawThread ?: return
        this.seekFrameIndex = seekFrameIndex
        // Re-arms the frame flag after a previous stop or render failure.
        hasNextFrame = true
        drawThread?.post { previewer?.start(seekFrameIndex) }
    }

    fun reset() {
        destroy()
        setup()
    }

    fun resetFramebufferPool() {
        this.runOnDrawThread {
            // The pool is bound to the thread, so it is released and recreated on the draw thread
            // itself.
            renderContext.releaseThreadLocalFramebufferPool()
            renderContext.createThreadLocalFramebufferPool()
        }
    }

    override fun resume() {
        drawThread?.post { previewer?.resumeAudio() }
    }

    fun runOnDrawThread(runnable: Runnable) {
        drawThread?.run(runnable)
    }

    fun setMute(mute: Boolean) {
        this.previewer?.setMute(mute)
    }

    fun setVolume(trackIndex: Int, volume: Double) {
        this.previewer?.setVolume(trackIndex, volume)
    }

    fun setup() {
        if (previewer == null) {
            this.previewer = renderContext.createTemplatePreviewer()
            this.previewer!!.delegate = this
        }

        drawThread?.run(Runnable {
            try {
                renderContext.clearError()
                previewer?.setup()
                // On an exception, the message is stored in the render context, so later hasError
                // checks in drawNextFrame and stop take their failure paths.
                isDestroyed = false
            } catch (e: Exception) {
                e.printStackTrace()
                isDestroyed = true
                renderContext.setErrorMessage(e.message ?: e.toString())
            }
        })
    }

    @Synchronized
    fun setupDrawThread(surface: AndroidSurface) {
        // Does nothing if a thread already exists, so repeated calls keep the first surface.
        this.drawThread ?: run {
            val thread = AndroidRendererWorkThread().init(renderContext, "Draw Thread")
            thread.setSurface(surface)
            thread.start()
            drawThread = thread
        }
    }

    override fun start(): Int {
        // Returns -1 until both the thread and the previewer exist, and otherwise returns the
        // frame index saved by prepare.
        drawThread ?: return -1
        previewer ?: return -1

        drawThread?.post { previewer?.startAudio() }
        return seekFrameIndex
    }

    override fun stop() {
        hasNextFrame = false
        onReadyCallback?.let { mainThreadHandler.removeCallbacks(it) }

        // After an error, the previewer is rebuilt through reset rather than just stopped.
        if (renderContext.hasError()) {
            reset()
            return
        }

        drawThread?.run(Runnable {
            previewer?.stop()
        })
    }

    fun getSegmentFrameCount(startIndex: Int, endIndex: Int): Int {
        // Falls back to 0 once the previewer is gone, as do the two frame-index lookups below.
        return previewer?.getSegmentFrameCount(startIndex, endIndex) ?: 0
    }

    fun getStartFrameIndex(frameIndex: Int): Int {
        return previewer?.getStartFrameIndex(frameIndex) ?: 0
    }

    fun getStartFrameIndexAfterTransition(frameIndex: Int): Int {
        return previewer?.getStartFrameIndexAfterTransition(frameIndex) ?: 0
    }

    override fun finish() {
        stop()
    }

    fun mute(mute: Boolean) {
        previewer?.mute(mute)
    }

    /**
     * Same as the single-index prepare, but also passes a start and end frame range to the
     * previewer.
     */
    fun prepare(startIndex: Int, endIndex: Int, seekFrameIndex: Int) {
        drawThread ?: return
        this.seekFrameIndex = seekFrameIndex
        hasNextFrame = true
        drawThread?.post { previewer?.start(startIndex, endIndex, seekFrameIndex) }
    }
}
