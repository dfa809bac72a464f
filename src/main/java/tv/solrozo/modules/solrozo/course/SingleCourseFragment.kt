/*
 * Plays one course video by hosting a SingleVideoPlayerFragment as a child and acting as its
 * delegate and data source. The child is created in onArgumentsReady and wired back here, so every
 * later call that reaches it depends on arguments arriving first. Progress flows both ways: the
 * child reports progress to the binding's bar, and seeks on the bar go back to the child. EventBus
 * registration spans onCreate to onDestroy, so pager selection events can start or tear down the
 * player.
 */
package tv.solrozo.modules.solrozo.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.video.player.ShareType
import tv.solrozo.components.ui.video.player.SingleVideoPlayerArguments
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDataSource
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDelegate
import tv.solrozo.components.ui.video.player.WorkMoreButtonClickedEvent
import tv.solrozo.components.ui.video.player.WorkViewPagerSelectEvent
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateSingleCourseFragmentBinding

class SingleCourseFragment : BaseScreenFragment<SingleCourseArguments,
        SingleCourseViewModel,
        SingleCoursePresenter>(),
    SingleVideoPlayerFragmentDelegate,
    SingleVideoPlayerFragmentDataSource {
    /**
     * Assigned only in onArgumentsReady; reading it earlier, as onStart, onStop and the event
     * handlers do, throws for an uninitialized lateinit property.
     */
    private lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>
    /**
     * Holds the view binding; updateProgress checks hasBinding because progress callbacks may
     * arrive when no binding is held.
     */
    private val binding = ViewBindingHolder<SolrozoCreateSingleCourseFragmentBinding>(this)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setBinding(
            SolrozoCreateSingleCourseFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )
        // Seek gestures on the bar are forwarded to the child player, with the progress widened to
        // Double.
        binding.requireBinding().progressBar.onSeekListener = { view, progress ->
            seekPlayerTo(view, progress.toDouble())
        }
        return binding.requireBinding().root
    }

    override fun onArgumentsReady(arguments: SingleCourseArguments) {
        // The player arguments are serialized to a JSON string for the child, and the trailing
        // block hands the child instance to configPlayer so its callbacks reach this fragment.
        playVideoFragmentWrapper = ChildFragmentWrapper(
            this,
            R.id.fragment_container,
            SingleVideoPlayerFragment::class.java,
            SingleVideoPlayerArguments(
                arguments.course.video,
                ShareType.WechatOnly,
                true,
                true,
                true,
                ConfigManager.baseConfig.http_dns_other
            ).toJsonString()
        ) {
            configPlayer(it)
        }
    }

    private fun configPlayer(player: SingleVideoPlayerFragment) {
        player.delegate = this
        player.dataSource = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than only while started, so pager events
        // also arrive while stopped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoreButtonClickedEvent(event: WorkMoreButtonClickedEvent) {

    }

    override fun onStart() {
        super.onStart()
        // Playback resumes when the screen becomes visible again, and onStop pauses it.
        playVideoFragmentWrapper.getFragment().resumeFromBackground()
    }

    override fun onStop() {
        super.onStop()
        playVideoFragmentWrapper.getFragment().pauseVideo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkViewPagerSelectEvent(event: WorkViewPagerSelectEvent) {
        // Only handle events from the pager this fragment belongs to
        if (!fragmentTag.contains(event.tag)) return
        // If the selected page is this course's position, mark playback as started and resume; any
        // other page, for example selecting 3 when this is 2, destroys the player and reports how
        // long it played.
        if (event.position == viewModel.arguments.position) {
            playVideoFragmentWrapper.getFragment().markPlayStarted()
            playVideoFragmentWrapper.getFragment().resumeFromBackground()
        } else {
            playVideoFragmentWrapper.getFragment().destroyPlayer()
            playVideoFragmentWrapper.getFragment().reportPlayDuration()
        }
    }

    private fun seekPlayerTo(view: View, progress: Double) {
        playVideoFragmentWrapper.getFragment().seekToProgress(progress)
    }

    private fun updateProgress(progress: Double) {
        if (binding.hasBinding()) {
            binding.requireBinding().progressBar.progress = progress
        }
    }

    override fun getVideoUrl(): String {
        // The player streams from the course video's CDN URL; getVideoFile returns null, so no
        // file is supplied.
        return viewModel.arguments.course.video.cdnUrl
    }

    override fun getVideoFile(): File? {
        return null
    }

    override fun isLocalVideo(): Boolean = true
    override fun requestWorkData(callback: (AlbumWorkData) -> Unit) {

    }

    override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {

    }

    override fun onResumed(fragment: SingleVideoPlayerFragment) {

    }

    override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {

    }

    override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {
        // Posted rather than applied directly, so the progress bar is updated only while the
        // fragment is attached.
        postWhenAttached {
            updateProgress(progress)
        }
    }

    override fun requestVideoFile(callback: (File) -> Unit) {
        return
    }
}
