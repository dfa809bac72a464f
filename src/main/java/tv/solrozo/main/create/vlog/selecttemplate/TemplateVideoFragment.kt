/*
 * Shows one template's video as a muted, full-screen pager page, with the template logo covering
 * it until the player reports ready. Playback is driven by TemplateVideoViewPagerSelectEvent
 * posted on the default EventBus. Only an event whose position equals this page's argument
 * position and whose start flag is true plays the video, and any other event stops it. The started
 * flag, set by those events, decides whether onStart and onStop resume or pause the player.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.component.UrlManager
import tv.solrozo.main.create.databinding.CreateVlogSelectTemplateVideoFragmentBinding
import tv.solrozo.main.ui.video.ExoPlayerView
import tv.solrozo.main.ui.video.PlayerView

class TemplateVideoFragment: BaseScreenFragment<TemplateVideoArguments,TemplateVideoViewModel,TemplateVideoPresenter>() {

    /**
     * Set only by pager events; it lets onStart and onStop resume or pause just the page that was
     * playing, so a page the pager stopped is not restarted when the fragment returns.
     */
    private var started:Boolean = false

    lateinit var videoPlayerView:ExoPlayerView
    lateinit var logoImageView: ImageView



    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = CreateVlogSelectTemplateVideoFragmentBinding.inflate(inflater,container,false)

        videoPlayerView = binding.videoPlayerView
        logoImageView = binding.logoImageView

        // The logo stays visible until the first ready callback hides it; the loading indicator
        // shows while buffering and hides on start or stop, and size changes are ignored.
        videoPlayerView.callback = object: PlayerView.Callback {
            override fun onReady(playerView: PlayerView) {
                binding.logoImageView.visibility = View.INVISIBLE
            }

            override fun onLoading(playerView: PlayerView) {
                binding.videoLoadingView.visibility = View.VISIBLE
            }

            override fun onStart(playerView: PlayerView) {
                binding.videoLoadingView.visibility = View.INVISIBLE
            }

            override fun onStop(playerView: PlayerView) {
                binding.videoLoadingView.visibility = View.INVISIBLE
            }

            override fun onVideoSizeChanged(playerView: PlayerView,videoWidth: Int,videoHeight: Int,videoRotate: Int) {

            }
        }

        val videoTemplate = viewModel.arguments.videoTemplate
        // The template's play URL goes through UrlManager.getProxyUrl before it is parsed and
        // handed to the player.
        val proxyUrl = UrlManager.getProxyUrl(videoTemplate.play)
        val uri = Uri.parse(proxyUrl)
        videoPlayerView.setDataSource(uri)
        // Volume 0 keeps every template preview muted.
        videoPlayerView.setVolume(0f);

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()?.setBackgroundColor(Color.TRANSPARENT);
        videoPlayerView.draw(0.0);

        GlideApp.with(this)
            .load(viewModel.arguments.videoTemplate.logo_path)
            .dontAnimate()
            .into(logoImageView);
    }

    override fun onStart() {
        super.onStart()

        // Registration lasts only from onStart to onStop, so events posted while the fragment is
        // stopped are missed and started keeps the last state it saw.
        EventBus.getDefault().register(this);

        if(started) {
            videoPlayerView.resume()
        }

    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this);

        if(started) {
            videoPlayerView.pause()
        }
    }

    /**
     * The player is released together with the view; onCreateContentView binds a new one if the
     * view is rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        videoPlayerView.destroy()
    }

    override fun isChild(): Boolean {
        return true;
    }

    override fun isNavigationBarHidden(): Boolean {
        return true;
    }

    override fun isFullScreenMode(): Boolean {
        return true
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the player is always driven from the UI
     * thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTemplateVideoPagerEvent(event: TemplateVideoViewPagerSelectEvent) {

        // Example: for the page at position 2, the event (2, true) starts playback, while (2,
        // false) or (3, true) stop it, so selecting another page stops this one.
        if(event.position == viewModel.arguments.position && event.start) {
            started = true
            videoPlayerView.start()
        } else {
            started = false
            videoPlayerView.stop()
        }
    }
}
