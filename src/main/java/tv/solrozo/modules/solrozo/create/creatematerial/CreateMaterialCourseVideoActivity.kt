/*
 * Plays one video whose URL and title arrive as intent extras. initData reads both extras, falls
 * back to a default title, and closes with a toast when the URL is empty. Otherwise it builds a
 * single ExoPlayerView inside the container and hides the play-button overlay. The player's
 * onStopped callback shows the overlay again, and tapping it hides the overlay and replays. The
 * player resumes in onStart, pauses in onStop, and is destroyed in onDestroy.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.PlayerView
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMaterialCourseVideoActivityBinding

class CreateMaterialCourseVideoActivity : BaseVMActivity<CreateMaterialCourseVideoViewModel, SolrozoCreateMaterialCourseVideoActivityBinding>() {

    /**
     * Stays null when the URL was empty and after onDestroy, so every `?.` call on it then does
     * nothing.
     */
    private var playerView: ExoPlayerView? = null
    /**
     * Holds the trimmed URL; only a non-blank value leads to a player being created.
     */
    private var videoUrl: String = ""

    override fun initData() {
        // A title that is missing or only whitespace is replaced by the fixed default.
        val title = intent?.getStringExtra(EXTRA_TITLE).orEmpty().ifBlank { "教程视频" }
        videoUrl = intent?.getStringExtra(EXTRA_VIDEO_URL).orEmpty().trim()
        binding.titleTextView.text = title
        // Returning before initPlayer leaves playerView null, so the later lifecycle calls find no
        // player.
        if (videoUrl.isEmpty()) {
            ToastUtils.showToast(this, "视频地址为空")
            finish()
            return
        }
        initPlayer()
        playerView?.setDataSource(this, Uri.parse(videoUrl), false)
        playerView?.setRepeat(false)
        binding.playButtonLayout.visibility = View.GONE
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setDebouncedClickListener { onBackClick(it) }
        binding.playButtonLayout.setDebouncedClickListener { onPlayButtonClick(it) }
    }

    override fun initViews() {
    }

    private fun initPlayer() {
        // Prevents a second player view from being added to the container if this runs again.
        if (playerView != null) return
        playerView = ExoPlayerView(this).apply {
            callback = object : PlayerView.Callback {
                override fun onStopped(playerView: PlayerView) {
                    // Once playback stops, the overlay comes back so the user can replay.
                    binding.playButtonLayout.visibility = View.VISIBLE
                }
            }
        }
        binding.videoPlayerContainer.addView(
            playerView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPlayButtonClick(view: View) {
        if (videoUrl.isBlank()) return
        binding.playButtonLayout.visibility = View.GONE
        playerView?.seekAndPlay()
    }

    override fun onDestroy() {
        // Releases the player before the superclass teardown, then drops the reference so
        // onStop/onStart calls no longer reach it.
        playerView?.destroy()
        playerView = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (videoUrl.isNotBlank()) {
            playerView?.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        playerView?.pause()
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_VIDEO_URL = "extra_video_url"

        /**
         * Callers should use this to open the screen, because the extra keys are private.
         */
        fun start(context: Context, title: String, videoUrl: String) {
            context.startActivity(
                Intent(context, CreateMaterialCourseVideoActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_VIDEO_URL, videoUrl)
                }
            )
        }
    }
}
