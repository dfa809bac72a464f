/*
 * Shows one user work as a full-screen page that hosts a child video player and, when the work's
 * activity has state 2, overlays vote, diamond, gift and rank controls. The presenter submits VIP
 * recovery and polls its progress, and the view model's recoverState, balance and giftInfo
 * LiveData drive the UI through observers registered each time the view is created. EventBus pager
 * events, matched by fragment tag and position, decide whether this page starts playback or tears
 * its player down. The fragment is both delegate and data source of the player and supplies its
 * URL from the first work cache or from the work itself.
 */
package tv.solrozo.modules.main.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.io.File
import java.net.URL
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.solrozo.base.MainActivityLoadingEvent
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.video.player.ShareType
import tv.solrozo.components.ui.video.player.SingleVideoPlayerArguments
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDataSource
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDelegate
import tv.solrozo.components.ui.video.player.WorkMoreButtonClickedEvent
import tv.solrozo.components.ui.video.player.WorkViewPagerSelectEvent
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.components.work.SceneManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.components.work.WorkRecoverSuccessEvent
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.activity.GiftBottomDialog
import tv.solrozo.modules.main.activity.MyAllGiftListActivity
import tv.solrozo.components.utils.formatCount
import tv.solrozo.modules.main.buy.BuyDiamondArguments
import tv.solrozo.modules.main.buy.BuyDiamondFragment
import tv.solrozo.modules.main.databinding.MainUserSingleWorkFragmentBinding
import tv.solrozo.modules.main.mine.VipRecoverState

/**
 * Lifecycle order matters here: onArgumentsReady must create the player wrapper before onStart,
 * the EventBus handlers or any click reach playVideoFragmentWrapper.fragment.
 */
class UserSingleWorkFragment :
    BaseScreenFragment<UserSingleWorkArguments, UserSingleWorkViewModel, UserSingleWorkPresenter>(),
    SingleVideoPlayerFragmentDelegate, SingleVideoPlayerFragmentDataSource {
    private val bindingHolder = ViewBindingHolder<MainUserSingleWorkFragmentBinding>(this)
    /**
     * Assigned in setupPlayerWrapper; reading it before the arguments arrive throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>
    /**
     * Lazy because requireContext() only succeeds once the fragment is attached, and the parser is
     * first used when a gift animation plays.
     */
    private val svgaParser by lazy { SVGAParser(requireContext()) }
    /**
     * Lives on the fragment instance, not the view, so a recreated view after a back-stack return
     * does not fetch the best gift again.
     */
    private var isFirstLoad = true
    /**
     * Built on the first matching more-button event and then reused for every later show.
     */
    private val bottomDialog: ListBottomDialog by lazy { createBottomDialog() }

    private fun setupPlayerWrapper(arguments: UserSingleWorkArguments) {
        // The player's arguments travel as a JSON string, and the trailing lambda runs when the
        // child fragment is available so that setupPlayerFragment can attach this fragment as
        // delegate and data source.
        playVideoFragmentWrapper = ChildFragmentWrapper(
            this,
            R.id.fragment_container,
            SingleVideoPlayerFragment::class.java,
            SingleVideoPlayerArguments(
                arguments.work.video,
                ShareType.WechatOnly,
                false,
                false,
                true,
                ConfigManager.baseConfig.http_dns_other
            ).toJsonString()
        ) { fragment ->
            setupPlayerFragment(fragment)
        }
    }

    override fun onArgumentsReady(arguments: UserSingleWorkArguments) {
        setupPlayerWrapper(arguments)
    }

    // -------------------- 生命周期 --------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans the whole fragment lifetime rather than the view, so pager events
        // still reach pages whose view has been destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The holder keeps the current binding; async callbacks check hasBinding() first because
        // requireBinding() fails once the view is gone.
        bindingHolder.setBinding(
            MainUserSingleWorkFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )

        initBottomButton()

        bindingHolder.requireBinding().commentContainer.setOnClickListener { onCommentClicked(it) }
        bindingHolder.requireBinding().progressBar.onSeekListener =
            { view, progress -> onSeekProgress(view, progress) }
        bindingHolder.requireBinding().btnVote.setDebouncedClickListener { onVoteClicked(it) }
        bindingHolder.requireBinding().btnDiamond.setDebouncedClickListener { onDiamondClicked(it) }
        bindingHolder.requireBinding().tvGiftShow.setDebouncedClickListener { onGiftShowClicked(it) }

        // Vote mode depends only on the activity state equalling 2; a null activity falls to the
        // else branch and shows the normal bottom layout.
        val isShowVote = viewModel.arguments.work.video.activity?.state == 2
        if (isShowVote) {
            bindingHolder.requireBinding().bottomLayout.isGone = true
            bindingHolder.requireBinding().groupVote.isVisible = true
            val ranking = viewModel.arguments.work.video.activity?.ranking
            bindingHolder.requireBinding().tvVoteCount.text = formatCount(ranking?.poll_amount ?: 0) + "票"
            bindingHolder.requireBinding().tvDiamondCount.text = formatCount(ranking?.diamond_amount ?: 0)

            // A rank badge appears only for a ranking of 100 or less. A null ranking becomes 500,
            // so it stays hidden: poll_ranking 37 shows "37", while null hides the group whose
            // text reads "500".
            bindingHolder.requireBinding().groupRankLike.isVisible =
                (ranking?.poll_ranking ?: 500) <= 100
            bindingHolder.requireBinding().tvRankLike.text =
                (ranking?.poll_ranking ?: 500).toString()
            bindingHolder.requireBinding().groupRankFlower.isVisible =
                (ranking?.flower_ranking ?: 500) <= 100
            bindingHolder.requireBinding().tvRankFlower.text =
                (ranking?.flower_ranking ?: 500).toString()
            bindingHolder.requireBinding().groupRankDiamond.isVisible =
                (ranking?.diamond_ranking ?: 500) <= 100
            bindingHolder.requireBinding().tvRankDiamond.text =
                (ranking?.diamond_ranking ?: 500).toString()
        } else {
            bindingHolder.requireBinding().bottomLayout.isGone = false
            bindingHolder.requireBinding().groupVote.isVisible = false
        }

        bindingHolder.requireBinding().vipRecoverContainer.isVisible = false
        // Without a local copy, an unset state becomes None, which shows the recover container
        // without the loading bar. A state left from an earlier view, such as Progress, is kept so
        // the UI resumes where it was.
        if (!presenter.hasLocalCopy()) {
            val currentRecoverState = viewModel.recoverState.value
            if (currentRecoverState == null) {
                viewModel.recoverState.value = VipRecoverState.None
            }
        }
        // isReady is a one-shot flag, cleared before submitting so a recreated view does not
        // submit again. VIP and SVIP accounts both submit; other accounts leave the flag set and
        // submit nothing here.
        if (viewModel.isReady) {
            if (AccountManager.accountData?.isVip == true) {
                viewModel.isReady = false
                presenter.submitVipRecoveryTask()
            } else if (AccountManager.accountData?.isSvip == true) {
                viewModel.isReady = false
                presenter.submitVipRecoveryTask()
            }
        }

        // The balance value is used directly as the progress of the recover loading bar.
        viewModel.balance.observe(viewLifecycleOwner) { balance ->
            bindingHolder.requireBinding().vipRecoverBarLoadingView.progress = balance
        }
        viewModel.recoverState.observe(viewLifecycleOwner) { updateVipRecoverState(it) }
        // After a gift animation starts, giftInfo is reset to null so a re-registered observer
        // does not replay it. Because postValue is asynchronous, the observer later receives that
        // null and skips it.
        viewModel.giftInfo.observe(viewLifecycleOwner) { giftInfo ->
            if (giftInfo != null) {
                giftInfo.gift_svga_url?.let { playGiftSvga(it) }
                viewModel.giftInfo.postValue(null)
            }
        }
        // Runs at most once per fragment instance and only in vote mode; a missing activity sends
        // activity id 0.
        if (isShowVote && isFirstLoad) {
            presenter.fetchBestGift(viewModel.arguments.work.video.activity?.activity_id ?: 0, viewModel.arguments.work.id)
            isFirstLoad = false
        }
        return bindingHolder.requireBinding().root
    }

    override fun onResume() {
        super.onResume()
        // The screen is kept on only between onResume and onPause of this page.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        // Playback follows the fragment's visibility: it resumes on start and pauses on stop.
        playVideoFragmentWrapper.fragment.resumeFromBackground()
    }

    override fun onStop() {
        super.onStop()
        playVideoFragmentWrapper.fragment.pauseVideo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoreButtonClickedEvent(event: WorkMoreButtonClickedEvent) {
        // Several pages share the bus, so both the tag containment and the position must match
        // before the menu opens.
        if (fragmentTag.contains(event.tag) && event.position == viewModel.arguments.position) {
            bottomDialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkViewPagerSelectEvent(event: WorkViewPagerSelectEvent) {
        // The selected page either starts its local copy, resumes polling for a recovery already
        // in progress, or submits a new recovery. Every other page with a matching tag destroys
        // its player and then reports its play duration.
        if (!fragmentTag.contains(event.tag)) return
        if (event.position == viewModel.arguments.position) {
            if (presenter.hasLocalCopy()) {
                playVideoFragmentWrapper.fragment.markPlayStarted()
                playVideoFragmentWrapper.fragment.resumeFromBackground()
            } else {
                if (viewModel.arguments.work.isRecovering) {
                    viewModel.recoverState.postValue(VipRecoverState.Progress)
                    presenter.startRecoveryProgressPolling()
                } else {
                    presenter.submitVipRecoveryTask()
                }
            }
            return
        }
        playVideoFragmentWrapper.fragment.destroyPlayer()
        playVideoFragmentWrapper.fragment.reportPlayDuration()
    }

    /**
     * Maps each recovery state posted by the presenter to overlay visibility and follow-up
     * actions.
     */
    private fun updateVipRecoverState(newState: VipRecoverState) {
        when (newState) {
            VipRecoverState.None -> {
                bindingHolder.requireBinding().vipRecoverContainer.isVisible = true
                bindingHolder.requireBinding().vipRecoverBarLoadingView.isVisible = false
            }

            VipRecoverState.SubmitSuccess -> {
                bindingHolder.requireBinding().vipRecoverContainer.isVisible = true
                bindingHolder.requireBinding().vipRecoverBarLoadingView.isVisible = true
                // Polling starts 1000 ms after a successful submit. It runs in viewModelScope, so
                // the delay and the call survive destruction of the view.
                viewModel.viewModelScope.launch {
                    delay(1000)
                    presenter.startRecoveryProgressPolling()
                }
            }

            VipRecoverState.Progress -> {
                bindingHolder.requireBinding().vipRecoverContainer.isVisible = true
                bindingHolder.requireBinding().vipRecoverBarLoadingView.isVisible = true
            }

            // On success the overlay hides, the main loading state clears, playback starts and
            // other listeners learn the work id. The origin URL for the download prefers the entry
            // in cache 0 and falls back to the work's own originUrl.
            VipRecoverState.Success -> {
                bindingHolder.requireBinding().vipRecoverContainer.isVisible = false
                EventBus.getDefault().post(MainActivityLoadingEvent(false))
                playVideoFragmentWrapper.fragment.playVideo()
                EventBus.getDefault().post(WorkRecoverSuccessEvent(viewModel.arguments.work.id))
                val originUrl =
                    MyWorkManager.getCache(0)
                        .getPlayUrl(viewModel.arguments.work.id)?.origin
                        ?: viewModel.arguments.work.video.originUrl
                WorkManager.enqueueDownload(originUrl)
            }

            // On failure the container stays visible without its loading bar, so the user sees the
            // error state alongside the toast.
            VipRecoverState.Failed -> {
                bindingHolder.requireBinding().vipRecoverContainer.isVisible = true
                bindingHolder.requireBinding().vipRecoverBarLoadingView.isVisible = false
                showToast("出错了，请稍后再试")
                EventBus.getDefault().post(MainActivityLoadingEvent(false))
            }
        }
    }

    /**
     * UI
     */

    private fun createBottomDialog(): ListBottomDialog {
        // Each item's action dismisses the dialog captured here, not the listenerDialog argument
        // it receives.
        val dialog = ListBottomDialog(this)
        dialog.addItem(
            ListBottomDialogViewItem(
                title = "查看素材",
                action = { listenerDialog, item ->
                    onShareClicked(dialog, listenerDialog, item)
                }
            )
        )
        dialog.addItem(
            ListBottomDialogViewItem(
                title = "举报",
                action = { listenerDialog, item ->
                    onReportClicked(dialog, listenerDialog, item)
                }
            )
        )
        return dialog
    }

    private fun onShareClicked(
        dialog: ListBottomDialog,
        listenerDialog: ListBottomDialog,
        listenerItem: ListBottomDialogViewItem
    ) {
        dialog.dismiss()
        // Opens the work's material scene, using the work id, name, cover and author.
        SceneManager.openScene(
            navigator,
            viewModel.arguments.work.id,
            viewModel.arguments.work.video.name,
            viewModel.arguments.work.video.coverUrl,
            viewModel.arguments.work.video.user
        )
    }

    private fun onReportClicked(
        dialog: ListBottomDialog,
        listenerDialog: ListBottomDialog,
        listenerItem: ListBottomDialogViewItem
    ) {
        // Dismisses the menu and only shows a confirmation toast.
        dialog.dismiss()
        showToast("举报成功")
    }

    /*----- 底部按钮 -----*/

    private fun initBottomButton() {
        // The button appears only when the work carries operationButton data; it then gets the red
        // base color, the data's text and a debounced click handler.
        val buttonData = viewModel.arguments.work.operationButton
        if (buttonData != null) {
            bindingHolder.requireBinding().bottomButton.backgroundDrawableColor = (
                colorOf(
                    tv.solrozo.base.R.color.base_red
                )
            )
            bindingHolder.requireBinding().bottomButton.isGone = false
            bindingHolder.requireBinding().bottomButton.text = buttonData.text
            bindingHolder.requireBinding().bottomButton.setDebouncedClickListener {
                onBottomButtonClicked(buttonData, it)
            }
        } else {
            bindingHolder.requireBinding().bottomButton.isGone = true
        }
    }

    private fun onBottomButtonClicked(buttonData: UserWorkOperationButton, buttonView: View) {
        // The button scheme is delivered Base64-encoded
        val scheme = String(Base64.decode(buttonData.scheme, Base64.DEFAULT), StandardCharsets.UTF_8)
        // ActionRouter reports through the callback whether a loading indicator should be shown
        // while it handles the decoded scheme.
        ActionRouter.executeCommand(scheme) { isShowLoading ->
            onSchemeHandled(isShowLoading)
        }
    }

    private fun onSchemeHandled(isShowLoading: Boolean) {
        // The callback may arrive off the main thread; viewModelScope launches on the main
        // dispatcher, so showLoading and hideLoading touch the UI on the right thread.
        viewModel.viewModelScope.launch {
            if (isShowLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {
        // When the player reports creation, this opens the author's user info page; a work without
        // a user does nothing.
        val user = viewModel.arguments.work.video.user ?: return
        PageNavigator.startScreenIn(navigator,
            UserInfoFragment::class.java,
            UserInfoArguments(user.id, user.name, user.icon)
        )
    }

    /**
     * playVideoFragmentWrapper
     */

    private fun setupPlayerFragment(fragment: SingleVideoPlayerFragment) {
        // Called from the wrapper's creation lambda so player callbacks and data requests are
        // routed to this fragment.
        fragment.delegate = this
        fragment.dataSource = this
    }

    /*----- 评论 -----*/

    private fun onCommentClicked(view: View) {
        // The comment popup opens only when the work has a user, which is passed to the player.
        viewModel.arguments.work.video.user?.let {
            playVideoFragmentWrapper.fragment.showCommentPopup(it)
        }
    }

    /*----- progressBar -----*/

    private fun onSeekProgress(view: View, progress: Double) {
        // The seek bar's Double progress goes unchanged to the player.
        playVideoFragmentWrapper.fragment.seekToProgress(progress)
    }

    /*----- 投票 -----*/

    private fun onVoteClicked(view: View) {
        // The count changes only after the presenter reports a successful vote.
        presenter.voteWork {
            incrementVoteCount()
        }
    }

    private fun incrementVoteCount() {
        // The increment is written back into the arguments' ranking so a recreated view shows it.
        // For example, a poll_amount of 9 becomes 10 and displays as formatCount(10) plus "票".
        // With a null ranking the text shows 1 but nothing is stored.
        val pollCount = (viewModel.arguments.work.video.activity?.ranking?.poll_amount ?: 0) + 1
        viewModel.arguments.work.video.activity?.ranking?.poll_amount = pollCount
        bindingHolder.requireBinding().tvVoteCount.text = formatCount(pollCount) + "票"
    }

    /*----- 打赏 -----*/

    private fun onDiamondClicked(view: View) {
        showGiftDialog()
    }

    /*----- 打赏送出 -----*/

    private fun onGiftSent(svgaUrl: String, amount: Int) {
        playGiftSvga(svgaUrl)
        // Follows the same write-back pattern as votes: a stored diamond_amount of 50 plus a gift
        // amount of 20 stores and displays formatCount(70).
        val diamondAmount = (viewModel.arguments.work.video.activity?.ranking?.diamond_amount ?: 0) + amount
        viewModel.arguments.work.video.activity?.ranking?.diamond_amount = diamondAmount
        bindingHolder.requireBinding().tvDiamondCount.text =
            formatCount(diamondAmount)
    }

    /*----- 进度 -----*/

    override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {
        // The player may report progress from a non-UI thread, so the update is posted to the
        // activity's UI thread.
        requireActivity().runOnUiThread {
            updateProgress(progress)
        }
    }

    private fun updateProgress(progress: Double) {
        // The posted runnable can run after the view is destroyed; without this check,
        // requireBinding() would fail.
        if (bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().progressBar.progress = progress
        }
    }

    /*----- SVGA -----*/

    private fun playGiftSvga(urlString: String) {
        // URL(urlString) throws MalformedURLException on a malformed string before any parsing
        // starts. Both callbacks return early when the view is gone, and stepToFrame(0, true)
        // starts the animation from its first frame.
        svgaParser.decodeFromURL(URL(urlString), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (!bindingHolder.hasBinding()) return
                bindingHolder.requireBinding().giftSvgaView.setVideoItem(videoItem)
                bindingHolder.requireBinding().giftSvgaView.stepToFrame(0, true)
                bindingHolder.requireBinding().giftSvgaView.isVisible = true
            }

            override fun onError() {}
        }, object : SVGAParser.PlayCallback {
            override fun onPlay(files: List<File>) {
                if (!bindingHolder.hasBinding()) return
                bindingHolder.requireBinding().giftSvgaView.isVisible = true
            }
        })
    }

    /*----- 打赏列表 -----*/

    private fun onGiftShowClicked(view: View) {
        openGiftList()
    }

    private fun openGiftList() {
        val activity = viewModel.arguments.work.video.activity ?: return
        // The last argument is true whenever the activity state is anything other than 2; a work
        // without an activity opens nothing.
        MyAllGiftListActivity.start(requireContext(), activity.activity_id, viewModel.arguments.work.id, activity.state != 2)
    }

    /*----- 打赏对话框 -----*/

    private fun showGiftDialog() {
        // The dialog reports its busy state, a recharge request and a successful gift (SVGA URL
        // and amount) back through these three lambdas.
        val dialog = GiftBottomDialog(
            showLoading = { busy -> onGiftDialogResult(busy) },
            recharge = { openBuyDiamondPage() },
            onSucceed = { svgaUrl, amount -> onGiftSent(svgaUrl, amount) }
        )
        // The dialog reads the work id and activity id from this bundle; a missing activity sends
        // 0.
        dialog.arguments =
            bundleOf(
                "workId" to viewModel.arguments.work.id,
                "activityId" to (viewModel.arguments.work.video.activity?.activity_id ?: 0)
            )
        // Showing the dialog through childFragmentManager ties its lifetime to this fragment.
        dialog.show(childFragmentManager, GiftBottomDialog::class.simpleName)
    }

    private fun onGiftDialogResult(busy: Boolean) {
        if (busy) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /*----- 购买钻石 -----*/

    private fun openBuyDiamondPage() {
        PageNavigator.startScreenIn(navigator, BuyDiamondFragment::class.java, BuyDiamondArguments(false))
    }

    override fun requestVideoFile(callback: (File) -> Unit) {

    }

    override fun requestWorkData(callback: (AlbumWorkData) -> Unit) {

    }

    override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {
    }

    override fun onResumed(fragment: SingleVideoPlayerFragment) {
    }

    /**
     * Prefers the CDN URL from the entry in cache 0 and falls back to the work's cdnUrl when no
     * cached play URL exists.
     */
    override fun getVideoUrl(): String {
        return MyWorkManager.getCache(0).getPlayUrl(viewModel.arguments.work.id)?.cdn
            ?: viewModel.arguments.work.video.cdnUrl
    }

    override fun getVideoFile(): File? {
        return null
    }

    override fun isLocalVideo(): Boolean {
        return true
    }
}
