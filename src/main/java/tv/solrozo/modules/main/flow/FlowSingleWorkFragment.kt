/*
 * Plays one work's video as a page of a paged feed. It embeds a SingleVideoPlayerFragment as a
 * child, serves as that player's delegate and data source, and overlays an animated comment strip
 * and an optional operation button. EventBus events for page changes, feed tab changes, main tab
 * changes, seeks and more-button clicks drive the player. The page that its parent
 * FlowWorkViewPagerFragment reports as current starts playback and comments, while other pages
 * destroy or pause the player. The player wrapper is created in onArgumentsReady, so it must exist
 * before the view and the event handlers reach the player through it.
 */
package tv.solrozo.modules.main.flow

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import java.nio.charset.StandardCharsets
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.R
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.custom.FlowTabChangeEvent
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabChangeEvent
import tv.solrozo.components.custom.MainTabManager
import tv.solrozo.components.ui.video.player.ShareType
import tv.solrozo.components.ui.video.player.SingleVideoPlayerArguments
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDataSource
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDelegate
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.SceneManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.main.databinding.MainFlowSingleWorkFragmentBinding
import tv.solrozo.modules.main.user.UserInfoArguments
import tv.solrozo.modules.main.user.UserInfoFragment

class FlowSingleWorkFragment : BaseScreenFragment<FlowSingleWorkArguments, FlowSingleWorkViewModel, FlowSingleWorkPresenter>(), SingleVideoPlayerFragmentDelegate, SingleVideoPlayerFragmentDataSource {

    /**
     * Receives its binding in onCreateContentView, so requireBinding can only be called from that
     * point on.
     */
    val bindingHolder = ViewBindingHolder<MainFlowSingleWorkFragmentBinding>(this)
    /**
     * Built only the first time it is needed, when the more-button event calls show. Both items
     * dismiss the dialog first. The first item opens the scene for this work's id and its video's
     * name, cover and user. The second asks the presenter to show the report toast.
     */
    private val bottomDialog by lazy {
        ListBottomDialog(this).apply {
            addItem(ListBottomDialogViewItem("查看素材", action = { _, _ ->
                dismiss()
                SceneManager.openScene(navigator, viewModel.arguments.work.id, viewModel.arguments.work.video.name, viewModel.arguments.work.video.coverUrl, viewModel.arguments.work.video.user)
            }))
            addItem(ListBottomDialogViewItem("举报", action = { _, _ ->
                dismiss()
                presenter.showReportToast()
            }))
        }
    }
    /**
     * Assigned in onArgumentsReady; any event or lifecycle callback that reads it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>
    /**
     * Tied to the main looper, so commentTimeoutTask runs on the UI thread and can be cancelled
     * with removeCallbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Nullable because onDestroyView stops and clears it while the EventBus subscription lives on
     * until onDestroy, which is why the handlers reach it through ?.
     */
    var commentAnimation: CommentPropertyAnimation? = null

    /**
     * Posted by onResumed and removed again by onCloseClicked, by the next onResumed and by
     * onDestroyView.
     */
    private val commentTimeoutTask = Runnable {
        presenter.requestBrowserVideo()
    }

    override fun onArgumentsReady(argumentsValue: FlowSingleWorkArguments) {
        super.onArgumentsReady(argumentsValue)
        // The player gets the work's video, WeChat-only sharing, three false flags and the
        // http_dns_other setting, serialized to JSON; the callback makes this fragment the
        // player's delegate and data source.
        playVideoFragmentWrapper = ChildFragmentWrapper<SingleVideoPlayerFragment>(
            this,
            tv.solrozo.modules.main.R.id.fragment_container,
            SingleVideoPlayerFragment::class.java,
            SingleVideoPlayerArguments(
                argumentsValue.work.video,
                ShareType.WechatOnly,
                false,
                false,
                false,
                ConfigManager.baseConfig.http_dns_other
            ).toJsonString()
        ) {
            bindPlayerFragment(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The registration stays active until onDestroy, so events keep arriving while no view
        // exists.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(MainFlowSingleWorkFragmentBinding.inflate(inflater, container, false))
        initBottomButton()
        with(bindingHolder.requireBinding()) {
            commentAnimationContainer.isVisible = true

            commentAnimationContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // A video with no tags gets a 26 dp bottom margin; one with one or more tags gets
                // 62 dp.
                this.bottomMargin = if (viewModel.arguments.work.video.tags.isEmpty())
                    DisplayUtils.dpToPx(requireContext(), 26f)
                else
                    DisplayUtils.dpToPx(requireContext(), 62f)
            }

            commentAnimationContainer.setOnClickListener {
                // Tapping the strip opens the player's comment popup for the video's user; nothing
                // happens when the video has no user.
                val user = viewModel.arguments.work.video.user ?: return@setOnClickListener
                playVideoFragmentWrapper.fragment.showCommentPopup(user)
            }

            commentAnimationBackground.setRoundCorners()
            commentUserIconImageView.setRoundCorners()

            commentAnimation = CommentPropertyAnimation(
                fragment = this@FlowSingleWorkFragment,
                commentContainer = commentAnimationContainer,
                commentTextView = commentTextView,
                userIconImageView = commentUserIconImageView
            )

            // Comments already held by the view model, for example when the view is recreated, are
            // shown directly; otherwise the presenter loads them, and the observer below shows any
            // later update.
            val comments = viewModel.comments.value
            if (comments.isNullOrEmpty()) {
                presenter.loadComments()
            } else {
                showComments(comments)
            }
            viewModel.comments.observe(viewLifecycleOwner) { showComments(it!!) }
        }
        return bindingHolder.requireBinding().root
    }

    private fun initBottomButton() {
        with(bindingHolder.requireBinding()) {
            // With no operation button on the work, the button stays hidden.
            val button = viewModel.arguments.work.operationButton
            if (button != null) {
                bottomButton.backgroundDrawableColor = colorOf(R.color.base_red)
                bottomButton.isVisible = true
                bottomButton.text = button.text
                bottomButton.setDebouncedClickListener {
                    // The button's scheme arrives Base64-encoded
                    val decodedString = Base64.decode(button.scheme, Base64.DEFAULT)
                    val command = String(decodedString, StandardCharsets.UTF_8)
                    // The callback reports whether the command needs a loading indicator;
                    // launching in viewModelScope runs showLoading and hideLoading on the main
                    // dispatcher.
                    ActionRouter.executeCommand(command) { isShowLoading ->
                        viewModel.viewModelScope.launch {
                            if (isShowLoading) {
                                showLoading()
                            } else {
                                hideLoading()
                            }
                        }
                    }
                }
            } else {
                bottomButton.isVisible = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The pending browse request is cancelled before the view is torn down, and the animation
        // is stopped and dropped after super.
        handler.removeCallbacks(commentTimeoutTask)
        super.onDestroyView()
        commentAnimation?.stop()
        commentAnimation = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoreButtonClickEvent(event: FlowMoreButtonClickEvent) {
        // Every page receives this broadcast, so the dialog opens only on the page of the matching
        // tab that is currently shown.
        if (event.tab.name == viewModel.arguments.tabName) {
            val parentFragment = parentFragment as? FlowWorkViewPagerFragment
            if (parentFragment != null && parentFragment.isCurrentPage(viewModel.arguments.position)) {
                bottomDialog.show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowPageChangeEvent(event: FlowPageChangeEvent) {
        if (event.tab.name == viewModel.arguments.tabName) {
            // Events for other tabs are ignored. On the matching tab, the visible page at the new
            // position restarts comments from index 0 and resumes playback, and every other page
            // destroys its player, reports play duration and stops its comments.
            if (!isHidden && event.position == viewModel.arguments.position) {
                val comments = viewModel.comments.value
                if (!comments.isNullOrEmpty()) {
                    commentAnimation?.showComment(comments, 0)
                }
                playVideoFragmentWrapper.fragment.markPlayStarted()
                playVideoFragmentWrapper.fragment.resumeFromBackground()
            } else {
                playVideoFragmentWrapper.fragment.destroyPlayer()
                playVideoFragmentWrapper.fragment.reportPlayDuration()
                commentAnimation?.stop()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowTabChangeEvent(event: FlowTabChangeEvent) {
        val parentFragment = parentFragment as? FlowWorkViewPagerFragment
        // Unlike the page event, a different tab also takes the else branch, so pages in other
        // tabs and non-current pages destroy their players.
        if (event.tab.name == viewModel.arguments.tabName && parentFragment != null && parentFragment.isCurrentPage(viewModel.arguments.position)) {
            val comments = viewModel.comments.value
            if (!comments.isNullOrEmpty()) {
                commentAnimation?.showComment(comments, 0)
            }
            playVideoFragmentWrapper.fragment.markPlayStarted()
            playVideoFragmentWrapper.fragment.resumeFromBackground()
        } else {
            playVideoFragmentWrapper.fragment.destroyPlayer()
            playVideoFragmentWrapper.fragment.reportPlayDuration()
            commentAnimation?.stop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChangeEvent(event: MainTabChangeEvent) {
        val parentFragment = parentFragment as? FlowWorkViewPagerFragment
        // Leaving the Flow main tab only pauses the player instead of destroying it. Returning
        // restarts comments and resumes the current page.
        if (event.tab == MainTab.Flow && parentFragment != null && parentFragment.isCurrentPage(viewModel.arguments.position)) {
            val comments = viewModel.comments.value
            if (!comments.isNullOrEmpty()) {
                commentAnimation?.showComment(comments, 0)
            }
            playVideoFragmentWrapper.fragment.markPlayStarted()
            playVideoFragmentWrapper.fragment.resumeFromBackground()
        } else {
            playVideoFragmentWrapper.fragment.pauseVideo()
            commentAnimation?.stop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowVideoSeekEvent(event: FlowVideoSeekEvent) {
        val parentFragment = parentFragment as? FlowWorkViewPagerFragment
        // Only the current page seeks, passing event.position to the player as a progress value.
        if (parentFragment != null && parentFragment.isCurrentPage(viewModel.arguments.position)) {
            playVideoFragmentWrapper.fragment.seekToProgress(event.position)
        }
    }

    override fun onStart() {
        super.onStart()
        // Here isLoading marks that onStop paused a playing current page. For example, if the app
        // goes to the background mid-play, onStop sets the flag and pauses; onStart clears it and
        // resumes only when the page is not hidden and Flow is the current main tab.
        if (viewModel.isLoading) {
            viewModel.setLoading(false)
            if (!isHidden && MainTabManager.isCurrentTab(MainTab.Flow)) {
                playVideoFragmentWrapper.fragment.resumeVideo()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val parentFragment = parentFragment as? FlowWorkViewPagerFragment
        if (parentFragment != null && parentFragment.isCurrentPage(viewModel.arguments.position) && playVideoFragmentWrapper.fragment.isPlaying()) {
            viewModel.setLoading(true)
            playVideoFragmentWrapper.fragment.pauseVideo()
        }
    }

    /**
     * The URL and local file come from the presenter, and isLocalVideo always reports true.
     */
    override fun getVideoUrl(): String =
        presenter.getVideoUrl()
    override fun getVideoFile(): File? =
        presenter.getLocalFile()
    override fun isLocalVideo(): Boolean =
        true

    override fun requestVideoFile(callback: (File?) -> Unit) {
    }

    override fun requestWorkData(callback: (AlbumWorkData?) -> Unit) {
    }

    override fun onResumed(fragment: SingleVideoPlayerFragment) {
        // Each resume by a logged-in user restarts the 15000 ms countdown. Removing first keeps at
        // most one request pending.
        if (AccountManager.isLoggedIn) {
            handler.removeCallbacks(commentTimeoutTask)
            handler.postDelayed(commentTimeoutTask, 15000)
        }
    }

    override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {
        handler.removeCallbacks(commentTimeoutTask)
    }

    override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {
        // Rebroadcasts the player's progress as a FlowVideoProgressEvent for other listeners.
        EventBus.getDefault().post(
            FlowVideoProgressEvent(progress)
        )
    }

    override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {
        // Opens UserInfoFragment in the navigator with the video user's id, name and icon; returns
        // early when the video has no user.
        val user = viewModel.arguments.work.video.user ?: return
        PageNavigator.startScreenIn(navigator,
            UserInfoFragment::class.java,
            UserInfoArguments(
                userId = user.id,
                userName = user.name,
                userImage = user.icon
            )
        )
    }

    private fun bindPlayerFragment(fragment: SingleVideoPlayerFragment) {
        // Connects the player's callbacks and data requests back to this fragment.
        fragment.delegate = this
        fragment.dataSource = this
    }

    private fun showComments(comments: List<GetFlowCommentsResponseItem>) {
        // Comments start only while the player is playing; otherwise the page or tab handlers
        // start them from index 0 once this page becomes current.
        if (!playVideoFragmentWrapper.fragment.isPlaying()) return
        commentAnimation?.showComment(comments, 0)
    }
}
