/*
 * Overlay of playback controls that reports user actions to a ControlView.Callback and shows the
 * position that the player pushes back through setCurrentTime and the lifecycle methods. Taps on
 * the view and on the play/pause button both go through togglePlay, where a selected button means
 * paused. The seek bar counts milliseconds and stays inert until duration gives it a positive max.
 * One main-looper Handler holds at most one pending fade-out, which each show reschedules and each
 * pause or drag cancels.
 */
package tv.solrozo.modules.solrozo.create.components.ui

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
import tv.solrozo.components.ui.video.ControlView
import tv.solrozo.libraries.ui.AlphaPropertyAnimation
import tv.solrozo.modules.solrozo.databinding.SolrozoCreatePreviewPlayerControlViewBinding

class PlayerControlView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ControlView {
  private val binding = SolrozoCreatePreviewPlayerControlViewBinding.inflate(
    LayoutInflater.from(context), this
  )
  private val handler = Handler(Looper.getMainLooper())
  var controlContainerAlphaAnimation: AlphaPropertyAnimation = AlphaPropertyAnimation(binding.controlContainer)
  // Fades the controls out once the auto-hide delay has passed.
  private val hideRunnable = Runnable { controlContainerAlphaAnimation.fadeOut() }
  override var callback: ControlView.Callback? = null
  override var duration: Double = 0.0
    set(value) {
      field = value
      binding.totalPlayTimeTextView.text = formatTime(value)
      // A duration of 12.345 s gives max 12345; anything under 0.0005 s rounds to max 0 and keeps
      // seeking disabled.
      binding.seekBar.max = (value * 1000).roundToInt()
    }

  init {
    isClickable = true
    isFocusable = true
    setOnClickListener {
      // INVISIBLE counts as hidden: such a tap also fades the controls in and starts the hide
      // timer, and every tap toggles playback.
      if (binding.controlContainer.visibility == View.INVISIBLE) {
        showAndScheduleHide()
        togglePlay()
      } else {
        togglePlay()
      }
    }
    // Max 0 means no duration yet, so the listener ignores progress and skips onSeekStart and
    // onSeekEnd until duration is set.
    binding.seekBar.max = 0
    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (seekBar.max <= 0) return
        if (fromUser) {
          // Progress 4500 reports 4.5 s and shows 00:05, since halves round up.
          callback?.onSeek(this@PlayerControlView, progress / 1000.0)
          binding.currentPlayTimeTextView.text = formatTime(progress / 1000.0)
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (seekBar.max > 0) {
          callback?.onSeekStart(this@PlayerControlView)
        }
        cancelAutoHide()
        binding.playPuaseButton.visibility = View.INVISIBLE
      }

      override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (seekBar.max > 0) {
          callback?.onSeekEnd(this@PlayerControlView, seekBar.progress / 1000.0)
        }
        if (binding.videoPlayerLoadingView.visibility != View.VISIBLE) {
          binding.playPuaseButton.visibility = View.VISIBLE
        }
        showAndScheduleHide()
      }
    })
    binding.playPuaseButton.setOnClickListener { togglePlay() }
  }

  private fun cancelAutoHide() {
    handler.removeCallbacks(hideRunnable)
  }

  private fun formatTime(time: Double): String {
    // Negative times show 00:00 and minutes are not capped, so 125.6 gives 02:06 and 3700 gives
    // 61:40.
    val totalSeconds = time.roundToInt().coerceAtLeast(0)
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
  }

  private fun showAndScheduleHide() {
    controlContainerAlphaAnimation.fadeIn()
    scheduleAutoHide()
  }

  private fun scheduleAutoHide() {
    cancelAutoHide()
    // Cancelling first leaves a single pending fade-out, so the controls hide 3000 ms after the
    // latest show.
    handler.postDelayed(hideRunnable, 3000)
  }

  private fun togglePlay() {
    // Playing fades the controls in with the hide timer; pausing cancels the timer so the controls
    // stay as they are.
    if (binding.playPuaseButton.isSelected) {
      binding.playPuaseButton.isSelected = false
      callback?.onPlay(this)
      showAndScheduleHide()
    } else {
      binding.playPuaseButton.isSelected = true
      callback?.onPause(this)
      cancelAutoHide()
    }
  }

  val controlContainerVisibility: Int
    get() = binding.controlContainer.visibility

  override fun setCurrentTime(playbackTime: Double) {
    // The label always updates, but the bar moves only once max is positive; 2.5 s becomes
    // progress 2500, animated.
    if (binding.seekBar.max > 0) {
      binding.seekBar.setProgress((playbackTime * 1000).roundToInt(), true)
    }
    binding.currentPlayTimeTextView.text = formatTime(playbackTime)
  }

  override fun hideLoading() {
    binding.videoPlayerLoadingView.visibility = View.INVISIBLE
    binding.playPuaseButton.visibility = View.VISIBLE
  }

  override fun showLoading() {
    binding.videoPlayerLoadingView.visibility = View.VISIBLE
    binding.playPuaseButton.visibility = View.INVISIBLE
  }

  override fun onPause() {
    // Fading in and then cancelling the new timer leaves the controls showing for as long as
    // playback is paused.
    showAndScheduleHide()
    cancelAutoHide()
    binding.playPuaseButton.isSelected = true
  }

  override fun onResume() {
    showAndScheduleHide()
    binding.playPuaseButton.isSelected = false
  }

  override fun onStart() {
    hideLoading()
    showAndScheduleHide()
    binding.playPuaseButton.isSelected = false
  }

  override fun onStop() {
    hideLoading()
    showAndScheduleHide()
    cancelAutoHide()
    binding.playPuaseButton.isSelected = true
  }
}
