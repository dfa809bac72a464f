/*
 * Overlays video playback controls: a play/pause button, a seek bar and elapsed and total time
 * labels. User actions go out to a ControlView.Callback, and playback state comes in through the
 * ControlView methods. Times are seconds as Double, while the seek bar works in whole
 * milliseconds. Whenever the controls are shown, a 3-second timer on the main looper fades the
 * container out, and pausing, stopping or dragging the seek bar cancels that timer so the controls
 * stay visible. The button's selected state means paused.
 */
package tv.solrozo.main.create.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import kotlin.math.roundToInt
import tv.solrozo.library.ui.AlphaPropertyAnimation
import tv.solrozo.main.create.databinding.CreatePreviewPlayerControlViewBinding
import tv.solrozo.main.ui.video.ControlView

class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), ControlView {
    override var callback: ControlView.Callback? = null

    /**
     * Setting duration also sizes the seek bar. For example, 12.3456 s gives a max of 12346 ms and
     * a total label of 00:12. While max stays 0, as init leaves it, seek callbacks and progress
     * updates are skipped.
     */
    override var duration: Double = 0.0
        set(value) {
            field = value
            with(binding) {
                totalPlayTimeTextView.text = getTimeString(value)
                seekBar.max = (value * 1000).roundToInt()
            }
        }

    private val binding = CreatePreviewPlayerControlViewBinding.inflate(LayoutInflater.from(context), this)
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var controlContainerAlphaAnimation = AlphaPropertyAnimation(binding.controlContainer)
    /**
     * Posting and removing this one Runnable instance is what lets removeCallbacks cancel a
     * pending hide.
     */
    private val hideControlRunnable = Runnable { controlContainerAlphaAnimation.hide() }

    init {
        isClickable = true
        isFocusable = true
        // A tap first reveals hidden controls; only a tap while they are visible toggles
        // play/pause.
        setOnClickListener {
            if (binding.controlContainer.visibility == INVISIBLE) {
                showControlView()
            } else {
                togglePlayPauseButton()
            }
        }
        binding.seekBar.max = 0
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (seekBar.max > 0 && fromUser) {
                    callback?.onSeek(this@PlayerControlView, progress / 1000.0)
                    binding.currentPlayTimeTextView.text = getTimeString(progress / 1000.0)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (seekBar.max > 0) {
                    callback?.onSeekBegin(this@PlayerControlView)
                }
                cancelHideControlViewTimer()
                binding.playPuaseButton.visibility = INVISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.max > 0) {
                    callback?.onSeekEnd(this@PlayerControlView, seekBar.progress / 1000.0)
                }
                // The button is not restored while the loading view is visible, matching
                // showLoadingView.
                if (binding.videoPlayerLoadingView.visibility != VISIBLE) {
                    binding.playPuaseButton.visibility = VISIBLE
                }
                showControlView()
            }
        })
        binding.playPuaseButton.setOnClickListener {
            togglePlayPauseButton()
        }
    }

    private fun cancelHideControlViewTimer() {
        mainHandler.removeCallbacks(hideControlRunnable)
    }

    private fun startHideControlViewTimer() {
        cancelHideControlViewTimer()
        mainHandler.postDelayed(hideControlRunnable, 3000)
    }

    private fun showControlView() {
        controlContainerAlphaAnimation.show()
        startHideControlViewTimer()
    }

    override fun showLoadingView() {
        binding.videoPlayerLoadingView.visibility = VISIBLE
        binding.playPuaseButton.visibility = INVISIBLE
    }

    override fun hideLoadingView() {
        binding.videoPlayerLoadingView.visibility = INVISIBLE
        binding.playPuaseButton.visibility = VISIBLE
    }

    override fun onStart() {
        hideLoadingView()
        showControlView()
        binding.playPuaseButton.isSelected = false
    }

    override fun onPause() {
        showControlView()
        // showControlView starts the hide timer, so it is cancelled right after to keep the
        // controls on screen while paused.
        cancelHideControlViewTimer()
        binding.playPuaseButton.isSelected = true
    }

    override fun onResume() {
        showControlView()
        binding.playPuaseButton.isSelected = false
    }

    override fun onStop() {
        hideLoadingView()
        showControlView()
        cancelHideControlViewTimer()
        binding.playPuaseButton.isSelected = true
    }

    override fun onProgress(seconds: Double) {
        if (binding.seekBar.max > 0) {
            binding.seekBar.setProgress((seconds * 1000).roundToInt(), true)
        }
        binding.currentPlayTimeTextView.text = getTimeString(seconds)
    }

    private fun getTimeString(seconds: Double): String {
        // Rounds to whole seconds and clamps negatives to 0. For example, 125.6 becomes 126, shown
        // as 02:06. Minutes are not wrapped into hours, so 3600 s shows 60:00.
        var sec = seconds.roundToInt()
        if (sec < 0) {
            sec = 0
        }
        return String.format(Locale.getDefault(), "%02d:%02d", sec / 60, sec % 60)
    }

    private fun togglePlayPauseButton() {
        // Resuming restarts the hide timer; pausing cancels it so the controls stay shown.
        if (binding.playPuaseButton.isSelected) {
            binding.playPuaseButton.isSelected = false
            callback?.onResume(this)
            showControlView()
        } else {
            binding.playPuaseButton.isSelected = true
            callback?.onPause(this)
            cancelHideControlViewTimer()
        }
    }
}
