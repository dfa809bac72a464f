/*
 * Plays a video URI through an IjkMediaPlayer onto this TextureView's surface and reports loading,
 * start, progress, pause, stop and size changes to a callback. Calls to start or draw made before
 * the surface exists only store the target second and a flag, and onSurfaceTextureAvailable
 * replays them on the main looper. setDataSource creates or resets the player and wires its
 * listeners: prepare seeks to the stored second, seek completion starts playback, and size or
 * rotation info reruns the rotate setter and relayout. A 100 ms timer polls the position on a
 * background thread and posts callbacks to the main looper.
 */
package tv.solrozo.main.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.TextureView.SurfaceTextureListener
import android.view.View
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkPlayerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
): TextureView(context, attrs), SurfaceTextureListener, VideoPlayerView {

	override var callback: PlayerView.Callback? = null
	var isViewReady: Boolean = false
		private set

	/**
	 * Seconds kept for a deferred start or draw; the prepared listener seeks to them once
	 * prepareAsync finishes.
	 */
	private var mStartSeconds = .0
	private var mDrawSeconds = .0

	private var mIjkMediaPlayer: IjkMediaPlayer? = null
	private var mSurface: Surface? = null
	private var mVideoWidth = 0
	private var mVideoHeight = 0
	private var mVideoRotate = 0
	private var mRotate = 0
	private var mProgressTimer: Timer? = null
	/**
	 * True from setDataSource until start or draw calls prepareAsync, so only the first start or
	 * draw per source prepares and later ones just seek.
	 */
	private var mIsStopped = true
	/**
	 * Which deferred action onSurfaceTextureAvailable replays; play is checked first, so it wins
	 * when both are set.
	 */
	private var mPlayWhenReady = false
	private var mDrawWhenReady = false
	private var mIsLocalVideo = false
	private val mMainHandler by lazy { Handler(Looper.getMainLooper()) }

	init {
		surfaceTextureListener = this
	}

	override var isFinished = true
		private set

	override val duration: Double
		get() = (mIjkMediaPlayer?.duration ?: 0) / 1000.0

	/**
	 * Returns -1.0 without a player, while duration returns 0 in that case.
	 */
	override val currentSecond: Double
		get() = mIjkMediaPlayer?.currentPosition?.div(1000.0) ?: -1.0

	override var rotate: Int
		get() = mRotate
		set(rotate) = this.run {
			mRotate = rotate
			// Quarter turns; mVideoRotate is the info listener's extra divided by 90.
			val totalRotate = rotate + mVideoRotate
			val targetWidth = (parent as? View)?.width ?: 0
			val targetHeight = (parent as? View)?.height ?: 0
			// With any size still unknown, scale and rotation stay as they were, but the callback
			// below still fires.
			if (mVideoWidth > 0 && mVideoHeight > 0 && targetWidth > 0 && targetHeight > 0) {
				// Odd total means the frame lies sideways. Example: video 1920x1080 in a 1080x1920
				// parent gives frame port 1080x608 and view port 1080x1920, so scaleX = 1920/1080
				// ≈ 1.78 and scaleY = 1080/608 ≈ 1.78, stretching the box onMeasure fitted so the
				// turned picture fills the parent.
				if (totalRotate % 2 != 0) {
					val videoRatio = (1.0 * mVideoWidth) / (1.0 * mVideoHeight)
					val videoRevertRatio = 1.0 / videoRatio
					val targetRatio = (1.0 * targetWidth) / (1.0 * targetHeight)
					val framePortWidth: Int
					val framePortHeight: Int
					if (targetRatio < videoRatio) {
						framePortWidth = targetWidth
						framePortHeight = Math.round(framePortWidth / videoRatio).toInt()
					} else {
						framePortHeight = targetHeight
						framePortWidth = Math.round(framePortHeight * videoRatio).toInt()
					}
					val viewPortWidth: Int
					val viewPortHeight: Int
					if (targetRatio < videoRevertRatio) {
						viewPortWidth = targetWidth
						viewPortHeight = Math.round(viewPortWidth / videoRevertRatio).toInt()
					} else {
						viewPortHeight = targetHeight
						viewPortWidth = Math.round(viewPortHeight * videoRevertRatio).toInt()
					}
					// the view is turned by 90 degrees, so its x axis lies along the screen's height
					val sourceScaleX = viewPortHeight * 1.0f / framePortWidth
					val sourceScaleY = viewPortWidth * 1.0f / framePortHeight
					scaleX = sourceScaleX
					scaleY = sourceScaleY
				} else {
					scaleX = 1.0f
					scaleY = 1.0f
				}
				rotation = (totalRotate * 90).toFloat()
			}
			callback?.onVideoSizeChanged(this@IjkPlayerView, mVideoWidth, mVideoHeight, mRotate + mVideoRotate)
		}

	override val isDestroyed: Boolean
		get() = mIjkMediaPlayer == null

	@SuppressLint("CheckResult")
	override fun setVolume(volume: Float) {
		mIjkMediaPlayer?.setVolume(volume, volume)
	}

	/**
	 * The player gets the new surface only if it already exists; setDataSource hands it over when
	 * the player is created later.
	 */
	override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
		isViewReady = true
		mSurface = Surface(surfaceTexture)
		mIjkMediaPlayer?.setSurface(mSurface)
		if (mPlayWhenReady) {
			// The player may be gone by the time the post runs, hence the null-safe call.
			mMainHandler.post {
				mIjkMediaPlayer?.run { start(mStartSeconds) }
			}
		} else if (mDrawWhenReady) {
			mMainHandler.post {
				mIjkMediaPlayer?.run { draw(mDrawSeconds) }
			}
		}
	}

	override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

	}

	/**
	 * Returning true lets the TextureView release the SurfaceTexture itself.
	 */
	override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
		mSurface?.release()
		mSurface = null
		isViewReady = false
		return true
	}

	override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

	}

	@Throws(IOException::class)
	override fun setDataSource(context: Context, uri: Uri): Unit = this.run {
		// Any scheme other than http or https, including none, counts as local, which suppresses
		// onLoading in start.
		mIsLocalVideo = "http" != uri.scheme && "https" != uri.scheme
		(mIjkMediaPlayer?.apply { reset() } ?: IjkMediaPlayer().apply {
			setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
			if (isViewReady) setSurface(mSurface)
			setOnInfoListener { _, what, extra ->
				if (what == 10001) {
					mVideoRotate = extra / 90
				}
				false
			}
			setOnCompletionListener {
				stopProgressTimer()
				isFinished = true
				callback?.onStop(this@IjkPlayerView)
			}
			// With both seconds at zero no seek is issued here.
			setOnPreparedListener {
				when {
					mStartSeconds > .0 -> seekTo(Math.round(mStartSeconds * 1000))
					mDrawSeconds > .0 -> seekTo(Math.round(mDrawSeconds * 1000))
				}
			}
			// Seek completion is what begins playback after prepare-and-seek and after the seeks
			// in start and draw.
			setOnSeekCompleteListener {
				if (!it.isPlaying) it.start()
			}
			// Setting rotate to its own value recomputes scale and rotation for the new frame
			// size.
			setOnVideoSizeChangedListener { _, width, height, _, _ ->
				mVideoWidth = width
				mVideoHeight = height
				rotate = mRotate
				requestLayout()
			}
		})
			.also {
				it.setDataSource(context, uri)
				mIjkMediaPlayer = it
				// Marks the new source as unprepared so the next start or draw calls prepareAsync.
				mIsStopped = true
			}
	}

	/**
	 * Afterwards isDestroyed is true and the next setDataSource builds a fresh player.
	 */
	override fun destroy() {
		stopProgressTimer()
		mIjkMediaPlayer?.run {
			stop()
			release()
		}
		mIjkMediaPlayer = null
	}

	override fun start(seconds: Double) {
		mPlayWhenReady = true
		mDrawWhenReady = false
		if (!isViewReady) {
			mStartSeconds = seconds //to start when ready
			return
		}
		// First call after setDataSource prepares and seeks via the prepared listener; after
		// completion or stop a seek alone suffices, since the seek listener restarts; otherwise
		// start runs and then seeks.
		if (mIsStopped) {
			isFinished = false
			mStartSeconds = seconds //to start when ready
			mIjkMediaPlayer?.prepareAsync()
			mIsStopped = false
		} else if (isFinished) {
			isFinished = false
			mIjkMediaPlayer?.apply {
				seekTo(Math.round(seconds * 1000))
			}
		} else {
			isFinished = false
			mIjkMediaPlayer?.start()
			mIjkMediaPlayer?.apply {
				seekTo(Math.round(seconds * 1000))
			}
		}
		callback?.takeUnless { mIsLocalVideo }?.onLoading(this@IjkPlayerView)

		startProgressTimer()
	}

	/**
	 * Unlike pause, stop sets isFinished, so the next start only seeks, and it reports onStop.
	 */
	override fun stop() {
		mPlayWhenReady = false
		if (!isViewReady) return
		isFinished = true
		stopProgressTimer()
		mIjkMediaPlayer?.pause()
		callback?.onStop(this@IjkPlayerView)
	}

	override fun pause() {
		mPlayWhenReady = false
		if (!isViewReady) return
		stopProgressTimer()
		mIjkMediaPlayer?.pause()
		callback?.onPause(this@IjkPlayerView)
	}

	override fun resume() {
		mPlayWhenReady = true
		if (!isViewReady) return
		startProgressTimer()
		mIjkMediaPlayer?.start()
		callback?.onResume(this@IjkPlayerView)
	}

	/**
	 * Same branches as start without onLoading; mPlayWhenReady is left unchanged, and when it is
	 * false the timer pauses once the position moves, leaving one frame shown.
	 */
	override fun draw(seconds: Double) {
		mDrawWhenReady = true
		if (!isViewReady) {
			mDrawSeconds = seconds //to draw when ready
			return
		}
		if (mIsStopped) {
			isFinished = false
			mDrawSeconds = seconds //to draw when ready
			mIjkMediaPlayer?.prepareAsync()
			mIsStopped = false
		} else if (isFinished) {
			isFinished = false
			mIjkMediaPlayer?.apply {
				seekTo(Math.round(seconds * 1000))
			}
		} else {
			isFinished = false
			mIjkMediaPlayer?.start()
			mIjkMediaPlayer?.apply {
				seekTo(Math.round(seconds * 1000))
			}
		}
		startProgressTimer()
	}

	override val isDrawing: Boolean
		get() = true

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// Fits the video's aspect into the spec size. Example: spec 1080x1920 with a 1920x1080
		// video gives height round(1080 / 1.78) = 608, so 1080x608.
		if (mVideoWidth != 0 && mVideoHeight != 0) {
			var width = View.MeasureSpec.getSize(widthMeasureSpec)
			var height = View.MeasureSpec.getSize(heightMeasureSpec)
			val videoRatio = (1.0 * mVideoWidth) / (1.0 * mVideoHeight)
			val targetRatio = (1.0 * width) / (1.0 * height)
			if (targetRatio < videoRatio) {
				height = Math.round(width / videoRatio).toInt()
			} else {
				width = (height * videoRatio).roundToInt()
			}
			setMeasuredDimension(width, height)
		}
	}

	private fun startProgressTimer() = this.run {
		stopProgressTimer()
		// Position when the timer starts; any tick that sees a different position treats playback
		// as having moved.
		val startPosition = mIjkMediaPlayer?.currentPosition ?: 0
		mProgressTimer = Timer()
			.apply {
				schedule(object : TimerTask() {
					override fun run() {
						val mp = mIjkMediaPlayer ?: return
						val currentPosition = mp.currentPosition
						// Outside play mode the timer only waits for the first frame after the
						// seek, then pauses through the main looper, which also cancels this
						// timer.
						if (!mPlayWhenReady){
							if (currentPosition != startPosition){
								mDrawWhenReady = false
								mMainHandler.post {
									this@IjkPlayerView.pause()
								}
							}
							return
						}
						if (currentPosition != startPosition) {
							// Posted on every tick where the position differs, not once.
							callback?.run { mMainHandler.post { onStart(this@IjkPlayerView) } }
						}
						callback?.run {
							if (mp.isPlaying) mMainHandler.post {
								onProgress(
									this@IjkPlayerView,
									mp.currentPosition / 1000.0
								)
							}
						}
					}
				}, 0, 100)
			}
	}

	/**
	 * Does nothing when no timer is running.
	 */
	private fun stopProgressTimer() {
		mProgressTimer?.cancel()
		mProgressTimer = null
	}
}
