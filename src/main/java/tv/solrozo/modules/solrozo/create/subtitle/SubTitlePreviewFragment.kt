/*
 * Plays one subtitle item's demo video on a loop, full screen, and lets the user switch whether
 * that item is chosen. onCreateContentView inflates the binding, builds an ExoPlayerView inside
 * the frame layout and starts the item's demo URL. onStart resumes the shared playerView, or
 * reloads it if it was destroyed, and onStop pauses it. onDestroyView destroys the player and
 * clears the field. Submit returns a ChooseSubtitleResultData with the selection flag inverted and
 * finishes the page; back only finishes it, without calling putResult.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.PlayerView
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateSubtitlePreviewFragmentBinding

class SubTitlePreviewFragment : BaseScreenFragment<SubTitlePreviewArguments, SubTitlePreviewViewModel, SubTitlePreviewPresenter>() {
    /**
     * Owns the view binding between onCreateContentView and teardown; hasBinding lets player
     * callbacks check it still exists before touching views.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateSubtitlePreviewFragmentBinding>(this)

    /**
     * Set by initPlayer and cleared in onDestroyView; the lifecycle methods and loadDemoVideo do
     * nothing while it is null.
     */
    private var playerView: ExoPlayerView? = null

    override fun isSwipeBackEnabled() = false

    override fun isLightStatusBar() = false

    override fun isNavigationBarHidden() = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(SolrozoCreateSubtitlePreviewFragmentBinding.inflate(layoutInflater, container, false))

        bindingHolder.requireBinding().ivBack.setOnClickListener(::onBackClick)

        // Must run before loadDemoVideo, which is a no-op while playerView is still null.
        initPlayer()
        // A null demo_url is replaced by an empty string so Uri.parse always gets a non-null
        // argument.
        loadDemoVideo(viewModel.arguments.item.demo_url ?: "")

        // The label names the action submit will take: a selected item offers "不使用" (stop using)
        // and an unselected one offers "使用" (use), matching the inverted flag sent in
        // onSubmitClick.
        if (viewModel.arguments.isSelected) {
            bindingHolder.requireBinding().btnSubmit.text = "不使用"
        } else {
            bindingHolder.requireBinding().btnSubmit.text = "使用"
        }
        bindingHolder.requireBinding().btnSubmit.setDebouncedClickListener(::onSubmitClick)

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroy first, then drop the reference, so later onStart or onStop calls return early
        // instead of using a released player.
        playerView?.destroy()
        playerView = null
    }

    override fun onStart() {
        super.onStart()

        // If the player reports it was destroyed, the data source is set again from the item's
        // URL; otherwise playback continues from where onStop paused it.
        val playerView = playerView ?: return
        if (playerView.isDestroyed()) {
            loadDemoVideo(viewModel.arguments.item.demo_url ?: "")
        } else {
            playerView.resume()
        }
    }

    override fun onStop() {
        super.onStop()

        val playerView = playerView ?: return
        // Pausing here stops the video while the screen is hidden; onStart resumes it.
        playerView.pause()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPlayer() {
        // The player view fills the frame layout, with MATCH_PARENT in both directions.
        playerView = ExoPlayerView(requireContext()).apply {
            bindingHolder.requireBinding().frameLayout.addView(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            // Registering a listener makes the frame layout clickable, so taps on the video area
            // are handled there.
            bindingHolder.requireBinding().frameLayout.setOnClickListener(::onContainerClick)

            // Player state events arrive here. The handlers that may touch views check
            // bindingHolder.hasBinding() first, so they only act while the binding exists.
            callback = object : PlayerView.Callback {
                override fun onReady(playerView: PlayerView) {
                    if (bindingHolder.hasBinding()) {

                    }
                }

                override fun onProgress(playerView: PlayerView, currentSeconds: Double, durationSeconds: Int) {

                }

                override fun onStarted(playerView: PlayerView) {
                    super.onStarted(playerView)
                    if (bindingHolder.hasBinding()) {

                    }
                }

                override fun onPaused(playerView: PlayerView) {
                    if (bindingHolder.hasBinding()) {

                    }
                }

                override fun onStopped(playerView: PlayerView) {

                }

                override fun onBuffering(playerView: PlayerView) {

                }

                override fun onVideoSizeChanged(
                    playerView: PlayerView,
                    videoWidth: Int,
                    videoHeight: Int,
                    videoRotation: Int
                ) {

                }

                override fun onError(playerView: PlayerView) {

                }

            }
        }
    }

    /**
     * Sets the source, turns on repeat so the demo loops, then starts playback; nothing happens if
     * the player has not been created or has been cleared.
     */
    private fun loadDemoVideo(path: String) {
        playerView?.let { playerView ->
            playerView.setDataSource(requireContext(), Uri.parse(path), false)
            playerView.setRepeat(true)
            playerView.seekAndPlay()
        }
    }

    private fun onBackClick(view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    // Consumes taps on the player container.
    private fun onContainerClick(view: View) {

    }

    /**
     * The result keeps the same type and item and flips isSelected. For example, opening the
     * screen with isSelected = true returns false, telling the caller to drop the item. putResult
     * runs before the page is finished.
     */
    private fun onSubmitClick(view: View) {
        putResult(
            ChooseSubtitleResultData(
                type = viewModel.arguments.type,
                item = viewModel.arguments.item,
                isSelected = !viewModel.arguments.isSelected
            )
        )
        PageNavigator.finishWithNavigator(navigator)
    }
}
