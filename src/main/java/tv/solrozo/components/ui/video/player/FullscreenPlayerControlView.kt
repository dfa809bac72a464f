/*
 * A fullscreen video control overlay that shows elapsed and total time, a seek bar counted in
 * milliseconds, a play/pause button, a loading indicator and a close button, and passes user
 * actions to ControlView.Callback. A tap on the overlay either reveals the hidden control
 * container or toggles playback. showControls fades the container in and posts hideRunnable on a
 * main-looper handler, which fades it out after 5000 ms unless stopAutoHide removes it first.
 * isSeeking is shared between the seek bar listener and setCurrentTime so playback updates don't
 * move the thumb during a drag. A selected play/pause button means playing, and the lifecycle
 * methods set it.
 */
package tv.solrozo.components.ui.video.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import kotlin.math.roundToInt
import tv.solrozo.components.databinding.ComponentsVideoFullscreenControlViewBinding
import tv.solrozo.components.ui.video.ControlView
import tv.solrozo.libraries.ui.AlphaPropertyAnimation

class FullscreenPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ControlView {
    /**
     * Given in seconds. A value of 83.4 shows "01:23" and sets the seek bar max to 83400. Until a
     * positive max is set, seek callbacks and progress updates are skipped.
     */
    override var duration: Double = 0.0
        set(value) {
            field = value
            binding.totalPlayTimeTextView.text = formatTime(value)
            binding.seekBar.max = (value * 1000).roundToInt()
        }
    private var isSeeking: Boolean = false
    override var callback: ControlView.Callback? = null
    /**
     * Progress is set in milliseconds once a duration exists, so 12.5 s becomes 12500; the time
     * label is updated even when the max is still 0.
     */
    override fun setCurrentTime(time: Double) {
        if (isSeeking) {
            return
        }
        if (binding.seekBar.max > 0) {
            binding.seekBar.setProgress((1000 * time).roundToInt(), true)
        }
        binding.currentPlayTimeTextView.text = formatTime(time)
    }
    override fun hideLoading() {
        binding.videoPlayerLoadingView.visibility = View.INVISIBLE
    }
    override fun showLoading() {
        binding.videoPlayerLoadingView.visibility = View.VISIBLE
    }
    override fun reset() {
        super.reset()
    }
    /**
     * Lets a host keep the controls from fading without showing them again.
     */
    fun cancelHideTimer() {
        handler.removeCallbacks(hideRunnable)
    }
    fun controlContainerVisibility(): Int {
        return binding.controlContainer.visibility
    }
    private val binding = ComponentsVideoFullscreenControlViewBinding.inflate(LayoutInflater.from(context), this)
    private val handler = Handler(Looper.getMainLooper())
    var controlContainerAlphaAnimation = AlphaPropertyAnimation(binding.controlContainer)
    /**
     * Rounds to whole seconds, clamps negatives to 0 and never wraps into hours, so 3725.6 s
     * becomes 3726 and "62:06".
     */
    private fun formatTime(time: Double): String {
        val totalSeconds = run {
            val seconds = time.roundToInt()
            if (seconds < 0) 0 else seconds
        }
        val minutes = totalSeconds / 60
        val remainingSeconds = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds)
    }
    private fun stopAutoHide() {
        handler.removeCallbacks(hideRunnable)
    }
    private val hideRunnable = Runnable {
        controlContainerAlphaAnimation.fadeOut()
    }
    private fun showControls() {
        controlContainerAlphaAnimation.fadeIn()
        scheduleHide()
    }
    /**
     * Removing first leaves at most one pending hide, so each call restarts the 5000 ms countdown
     * instead of stacking fades.
     */
    private fun scheduleHide() {
        stopAutoHide()
        handler.postDelayed(hideRunnable, 5000)
    }
    private fun rescheduleHide() {
        stopAutoHide()
        handler.postDelayed(hideRunnable, 5000)
    }
    fun setNameText(name: String) {
        binding.nameTextView.text = name
    }
    /**
     * Pausing shows the controls, which then fade after 5 s; playing only cancels any pending fade
     * and leaves the container as it is.
     */
    private fun togglePlayPause() {
        if (binding.playPauseButton.isSelected) {
            binding.playPauseButton.isSelected = false
            callback?.onPause(this)
            showControls()
        } else {
            binding.playPauseButton.isSelected = true
            callback?.onPlay(this)
            stopAutoHide()
        }
    }
    /**
     * Marks the button as playing without calling the callback.
     */
    fun showPlaybackTime(time: Double) {
        setCurrentTime(time)
        binding.playPauseButton.isSelected = true
    }
    /**
     * Cancels the fade that showControls just scheduled, so the controls stay visible while
     * paused.
     */
    override fun onPause() {
        showControls()
        stopAutoHide()
        binding.playPauseButton.isSelected = false
    }
    override fun onResume() {
        showControls()
        binding.playPauseButton.isSelected = true
    }
    override fun onStart() {
        hideLoading()
        showControls()
        binding.playPauseButton.isSelected = true
    }
    override fun onStop() {
        hideLoading()
        showControls()
        stopAutoHide()
        binding.playPauseButton.isSelected = false
    }
    /**
     * The root is clickable so a tap anywhere on the overlay reaches the listener below.
     */
    init {
        isClickable = true
        isFocusable = true
        setOnClickListener {
            if (binding.videoPlayerLoadingView.visibility == View.VISIBLE) {
                // 加载中不能点击
            } else {
                // This checks for INVISIBLE, so the first tap on hidden controls only reveals them
                // and the next one toggles playback.
                if (binding.controlContainer.visibility == View.INVISIBLE) {
                    showControls()
                } else {
                    togglePlayPause()
                }
            }
        }
        binding.closeImageView.setOnClickListener {
            callback?.onClose()
        }
        // Stays 0 until duration is set, which keeps the listener from reporting seeks before
        // then.
        binding.seekBar.max = 0
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (seekBar.max > 0 && fromUser) {
                    // The callback is called on every user move, with milliseconds turned back
                    // into seconds, so 45250 becomes 45.25.
                    callback?.onSeek(this@FullscreenPlayerControlView, progress / 1000.0)
                    binding.currentPlayTimeTextView.text = formatTime(progress / 1000.0)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Set before anything else so setCurrentTime leaves the thumb alone from the first
                // touch.
                isSeeking = true
                if (seekBar.max > 0) {
                    callback?.onSeekStart(this@FullscreenPlayerControlView)
                }
                stopAutoHide() // 开始拖动时暂停自动隐藏
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
                if (seekBar.max > 0) {
                    // Reports the final thumb position in seconds.
                    callback?.onSeekEnd(this@FullscreenPlayerControlView, seekBar.progress / 1000.0)
                }
                showControls() // 显示控制栏并重新计时隐藏
            }
        })
        binding.playPauseButton.setOnClickListener {
            togglePlayPause()
        }
    }
}
