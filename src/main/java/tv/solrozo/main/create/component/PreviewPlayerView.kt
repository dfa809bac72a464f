/*
 * Adapts a frame-based Player to the PlayerView interface by converting between seconds and frame
 * indices at the data source's frame rate. Starting is two-step: a start method asks the
 * PreviewDataSource to prepare from a frame, and the source's onPrepareReady callback then starts
 * the underlying player. State changes and progress are posted to the main-thread handler before
 * reaching the callback. previewDataSource must be assigned before any other member is used.
 */
package tv.solrozo.main.create.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import tv.solrozo.main.ui.video.PlayerView
import tv.solrozo.renderer.Player
import tv.solrozo.renderer.PreviewDataSource

class PreviewPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Player(context, attrs), PlayerView, PreviewDataSource.Listener {
    override var callback: PlayerView.Callback? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private lateinit var previewDataSourceValue: PreviewDataSource

    /**
     * Rounds to the nearest frame, so at 30 fps, 1.02 s gives 30.6 and becomes frame 31.
     */
    private fun getFrameIndex(seconds: Double): Int{
        return Math.round(seconds * previewDataSource.frameRate).toInt()
    }
    private fun getSeconds(frameIndex: Double): Double{
        return frameIndex / previewDataSource.frameRate
    }

    override val duration: Double
        get() = getSeconds(previewDataSource.frameCount.toDouble())

    override fun start(seconds: Double) {
        if (previewDataSource.isDestroyed) return
        // Posting to the main looper runs callback code on the UI thread whatever thread called
        // start.
        mainHandler.post {
            callback?.onLoading(this)
        }
        // Playback begins only once the data source calls onPrepareReady.
        previewDataSource.prepare(getFrameIndex(seconds))
    }

    fun startFromSegment(segmentIndex: Int) {
        if (previewDataSource.isDestroyed) return
        mainHandler.post {
            callback?.onLoading(this)
        }
        previewDataSource.prepare(previewDataSource.getStartFrameIndex(segmentIndex))
    }

    fun startFromSegmentAfterTransition(segmentIndex: Int) {
        if (previewDataSource.isDestroyed) return
        mainHandler.post {
            callback?.onLoading(this)
        }
        previewDataSource.prepare(previewDataSource.getStartFrameIndexAfterTransition(segmentIndex))
    }

    var previewDataSource: PreviewDataSource
        get() = previewDataSourceValue
        set(value) {
            // Registering as listener before handing the source to Player means readiness and
            // frame callbacks reach this view.
            previewDataSourceValue = value
            previewDataSource.listener = this
            super.setDataSource(previewDataSource)
        }

    override fun pause() {
        super.pause()
        mainHandler.post {
            callback?.onPause(this)
        }
    }

    override fun resume() {
        super.resume()
        mainHandler.post {
            callback?.onResume(this)
        }
    }

    var ratio: Double = 0.0
        set(value) {
            // Only a real change triggers requestLayout, which avoids needless layout passes.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override fun draw(seconds: Double) {
        drawFrame(getFrameIndex(seconds))
    }

    override val isFinished: Boolean
        get() = super.isFinished

    override val isDrawing: Boolean
        get() = previewDataSource.isDrawing

    override fun finish() {
        super.finish()
        mainHandler.post {
            callback?.onStop(this)
        }
    }

    override fun stop() {
        super.stop()
        mainHandler.post {
            callback?.onStop(this)
        }
    }

    override val currentSecond: Double
        get() = getSeconds(frameIndex.toDouble())

    override fun destroy() {
        // Stops without posting onStop, then releases the source; later start calls return early
        // once the source reports isDestroyed.
        super.stop()

        previewDataSource.destroy()
    }

    override fun onPrepareReady(dataSource: PreviewDataSource) {
        // Calls the parameterless Player start, not this class's start(seconds), so preparation is
        // not repeated.
        super.start()
        mainHandler.post {
            callback?.onStart(this)
        }
    }

    override fun willDrawFrame(dataSource: PreviewDataSource, frameIndex: Int){
        mainHandler.post {
            // Reports the frame about to be drawn, converted back to seconds.
            callback?.onProgress(this, getSeconds(frameIndex.toDouble()))
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 设置视频大小
        if (ratio == 0.0) {
            // A ratio of zero means the view takes no space until a ratio is set.
            setMeasuredDimension(0, 0)
        } else {
            var width = View.MeasureSpec.getSize(widthMeasureSpec)
            var height = View.MeasureSpec.getSize(heightMeasureSpec)

            // For a 1080x1920 box, r is 0.5625; with ratio 1.7778, r is smaller, so height becomes
            // round(1080 / 1.7778) = 608.
            val r = 1.0 * width / height
            if (r < ratio) {
                // 高太大了
                height = Math.round(width / ratio).toInt()
            } else {
                // 宽太大了
                width = Math.round(height * ratio).toInt()
            }

            setMeasuredDimension(width, height)
        }
    }
}
