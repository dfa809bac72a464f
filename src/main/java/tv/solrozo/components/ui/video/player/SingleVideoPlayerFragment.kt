/*
 * Hosts one video in a screen fragment: it plays a local file or remote URL through an
 * ExoPlayerView and shows the author's avatar, tags and counters for like, flower, comment and
 * share. onCreateContentView fills the views from the view model's current values, registers
 * observers for later changes and builds the player through initPlayer. The player is then driven
 * from outside through playVideo, pauseVideo, resumeVideo, seekToProgress and destroyPlayer, and
 * its callbacks report progress and state back to the delegate. viewModel.isPlayerReady is set by
 * markPlayStarted and cleared by reportPlayDuration, and most public controls return early unless
 * it is set and dataSource reports a local video. Fullscreen moves the same player view into the
 * activity's auxiliary container and back again.
 */
package tv.solrozo.components.ui.video.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ScreenActivity
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.R
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.account.BlackListManager
import tv.solrozo.components.databinding.ComponentsSingleVideoPlayerFragmentBinding
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.comment.CommentPopupView
import tv.solrozo.components.ui.comment.CommentVideoItem
import tv.solrozo.components.ui.flower.FlowerInputPopupView
import tv.solrozo.components.ui.flower.FlowerPopupView
import tv.solrozo.components.ui.h5.H5Arguments
import tv.solrozo.components.ui.h5.H5Fragment
import tv.solrozo.components.ui.video.ControlView
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.PlayerView
import tv.solrozo.components.ui.video.VideoPlayerViewContentMode
import tv.solrozo.components.user.AvatarFrameDisplayType
import tv.solrozo.components.user.FollowState
import tv.solrozo.components.user.User
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.components.utils.formatCount
import tv.solrozo.components.utils.formatCountWithLimit
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.dialog.BottomDialog

/**
 * Screen fragment whose arguments, view model and presenter types come from BaseScreenFragment's
 * type parameters; the presenter does the network-side work such as like, follow, flowers and
 * sharing.
 */
class SingleVideoPlayerFragment(
) : BaseScreenFragment<SingleVideoPlayerArguments, SingleVideoPlayerViewModel, SingleVideoPlayerPresenter>() {

    /**
     * Created in initPlayer and set to null in onDestroyView; while fullscreen, the same instance
     * is reparented into the activity's auxiliary container.
     */
    var playerView: ExoPlayerView? = null

    /**
     * Receives playback notifications (onProgressChanged, onResumed, onCloseClicked) and avatar
     * taps, and supplies work data for the share scenes that need it.
     */
    var delegate: SingleVideoPlayerFragmentDelegate? = null

    /**
     * Supplies the local file, the remote URL and the isLocalVideo flag; while it is null,
     * isVideoPlayable is false and the playback controls do nothing.
     */
    var dataSource: SingleVideoPlayerFragmentDataSource? = null

    /**
     * Assigned only in the branch of onCreateContentView where the video has a user, and read by
     * requestShareInfo when the share button is tapped.
     */
    private lateinit var sharePopupWindow: BottomDialog

    /**
     * Saved by enterFullscreen before switchFullscreen overwrites the decor view flags, then
     * written back by exitFullscreen.
     */
    private var savedSystemUiVisibility: Int = 0
    /**
     * Non-null only between enterFullscreen and exitFullscreen; the player callbacks forward
     * start, pause, progress and loading states to it through safe calls.
     */
    private var fullscreenControlView: FullscreenPlayerControlView? = null

    /**
     * Holds the view binding for the current view; callbacks that may fire after the view is gone
     * check hasBinding or use bindingOrNull.
     */
    private val bindingHolder = ViewBindingHolder<ComponentsSingleVideoPlayerFragmentBinding>(this)

    /**
     * Does nothing until playback has been marked started (markPlayStarted or seekToProgress) and
     * the video is playable.
     */
    fun pauseVideo() {
        if (!viewModel.isPlayerReady) {
            return
        }
        if (!isVideoPlayable()) {
            return
        }
        playerView?.pause()
    }

    /**
     * Step order matters: markPlayStarted records the start time only on the first call, and
     * loadVideoSource sets the data source again before seekAndPlay starts it. A video that is not
     * playable gets its cover image instead.
     */
    fun playVideo() {
        if (playerView == null) {
            return
        }

        if (!isVideoPlayable()) {
            showCoverImage()
            return
        }

        bindingHolder.binding.coverImageView.visibility = View.GONE
        markPlayStarted()
        loadVideoSource()
        playerView?.seekAndPlay()
        bindingHolder.bindingOrNull?.userLevelSvgaImageView?.startAnimation()
    }

    /**
     * viewModel.isPaused blocks the resume, so a video paused on purpose stays paused when the
     * host resumes it.
     */
    fun resumeVideo() {
        if (!viewModel.isPlayerReady) {
            return
        }
        if (!isVideoPlayable()) {
            return
        }
        if (viewModel.isPaused) {
            return
        }
        playerView?.resume()
    }

    /**
     * Progress is a fraction of the duration; for example, 0.25 on a 120-second video seeks to 30
     * seconds. isPlayerReady is set before the playable check, but no start time is recorded, so
     * reportPlayDuration sends no event for a start made only this way.
     */
    fun seekToProgress(progress: Double) {
        viewModel.isPlayerReady = true
        if (!isVideoPlayable()) {
            return
        }
        val playerView = this.playerView ?: return
        playerView.seekAndPlay(progress * playerView.duration)
    }

    /**
     * Chooses the source for the existing player; playVideo, resumeFromBackground and initPlayer
     * all call it.
     */
    private fun loadVideoSource() {
        val playerView = playerView ?: return
        if (!isVideoPlayable()) {
            return
        }
        val dataSource = dataSource
        val file = dataSource?.videoFile

        // An existing local file wins over the URL and is opened without the HTTP DNS option.
        if (file != null && file.exists()) {
            playerView.setDataSource(requireContext(), Uri.fromFile(file), false)
            return
        }

        // A null data source or URL becomes an empty string, and only this remote path passes
        // arguments.useHttpDNS to the player.
        val fullUrl = dataSource?.videoUrl.orEmpty()
        playerView.setDataSource(requireContext(), Uri.parse(fullUrl), viewModel.arguments.useHttpDNS)
    }

    /**
     * Session and Timeline go straight to presenter.shareToWeixin; the other two scenes first wait
     * for the delegate's requestWorkData callback, and nothing happens while delegate is null.
     */
    fun shareToScene(user: User, shareScene: ShareScene) {
        when (shareScene) {
            ShareScene.Session -> {
                presenter.shareToWeixin(user, WXShareScene.Session)
            }
            ShareScene.Timeline -> {
                presenter.shareToWeixin(user, WXShareScene.Timeline)
            }
            ShareScene.DouYin -> {
                // Once the work data arrives, a one-button alert tells the user the work was saved
                // to the album; cancelText and onCancelClick are null, so only OK is offered and
                // it just dismisses.
                delegate?.requestWorkData { workData ->
                    val alertDialogBuilder = AlertDialog.Builder(this)
                    alertDialogBuilder.title = "提示"
                    alertDialogBuilder.content = "作品已经下载到相册，请去相册分享作品"
                    alertDialogBuilder.okText = "确定"
                    alertDialogBuilder.cancelText = null
                    alertDialogBuilder.onOkClick = {
                        it.dismiss()
                    }
                    alertDialogBuilder.onCancelClick = null
                    alertDialogBuilder.build().show()
                }
            }
            ShareScene.Kuaishou -> {
                // The delegate's work data is passed straight to the presenter for this scene.
                delegate?.requestWorkData { workData ->
                    presenter.shareToKuaiShou(workData)
                }
            }
        }
    }

    private fun setCommentCount(count: Int) {
        bindingHolder.binding.commentCountTextView.text = formatCount(count)
    }

    private fun setFlowerCount(count: Int) {
        bindingHolder.binding.flowerCountTextView.text = formatCount(count)
    }

    /**
     * Likes use formatCountWithLimit, while the other counters use formatCount.
     */
    private fun setLikeCount(count: Int) {
        bindingHolder.binding.likeCountTextView.text = formatCountWithLimit(count)
    }

    private fun setShareCount(count: Int) {
        bindingHolder.binding.shareCountTextView.text = formatCount(count)
    }

    private fun setLiked(liked: Boolean) {
        bindingHolder.binding.likeButton.isSelected = liked
    }

    /**
     * Any state other than NotFollowed hides the button with INVISIBLE, which keeps its layout
     * space, and disables it so it takes no more taps.
     */
    private fun updateFollowButton(followState: FollowState) {
        if (followState != FollowState.NotFollowed) {
            bindingHolder.binding.userFollowButton.visibility = View.INVISIBLE
            bindingHolder.binding.userFollowButton.isEnabled = false
            return
        }
        bindingHolder.binding.userFollowButton.visibility = View.VISIBLE
        bindingHolder.binding.userFollowButton.isEnabled = true
    }

    /**
     * Does nothing when the navigator has no top fragment. The popup is attached to that
     * fragment's childFragmentManager and gets the video as JSON under the "video" key. A sent
     * comment posts the new count to viewModel.commentCount, and the observer in
     * onCreateContentView updates the counter.
     */
    fun showCommentPopup(user: User) {
        val fragment = navigator?.getTopFragment() ?: return
        val item = CommentVideoItem(viewModel.arguments.video.id, viewModel.arguments.video.commentCount, user.id)
        val popupView = CommentPopupView()
        val args = Bundle()
        args.putString("video", item.toJsonString())
        popupView.arguments = args
        popupView.onSendCallback = { _, commentCount ->
            viewModel.commentCount.postValue(commentCount)
        }
        popupView.show(fragment.childFragmentManager, null)
    }

    /**
     * Sizes the cover by video shape before loading it with Glide. For a 1920x1080 R16_9 video the
     * ratio string becomes "w,1080:1920". Any failure, such as layout params that are not
     * ConstraintLayout params, hides the cover with INVISIBLE.
     */
    private fun showCoverImage() {
        bindingHolder.binding.coverImageView.visibility = View.VISIBLE
        try {
            // 设置封面图
            val layoutParams = bindingHolder.binding.coverImageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            when (viewModel.arguments.video.shape) {
                Shape.R9_16 -> {
                    layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
                Shape.R16_9 -> {
                    layoutParams.height = 0
                    layoutParams.dimensionRatio = "w,${viewModel.arguments.video.height}:${viewModel.arguments.video.width}"
                }
                Shape.R1_1 -> {
                    layoutParams.height = 0
                    layoutParams.dimensionRatio = "w,1:1"
                }
            }
            bindingHolder.binding.coverImageView.layoutParams = layoutParams
            glideWithFragment(this)
                .load(viewModel.arguments.video.coverUrl)
                .centerCrop()
                .into(bindingHolder.binding.coverImageView)
        } catch (e: Throwable) {
            bindingHolder.binding.coverImageView.visibility = View.INVISIBLE
        }
    }

    /**
     * The preset choice and the custom-amount input share one callback, so both end in
     * presenter.giveFlower for the same user.
     */
    private fun showFlowerPopup(user: User, myFlowerCount: Int) {
        val callback: (count: Int) -> Unit = { count -> presenter.giveFlower(user, count) }
        val flowerPopupView = FlowerPopupView(
            fragment = this,
            flowerCount = myFlowerCount,
            userName = user.name,
            userImage = user.icon,
            customClick = { FlowerInputPopupView(fragment = this, giveClick = callback).show() },
            giveClick = callback
        )
        flowerPopupView.show()
    }

    /**
     * The share popup opens only after presenter.checkBindPhone reports no error; an error is
     * shown instead.
     */
    private fun requestShareInfo() {
        presenter.checkBindPhone { e ->
            if (e != null) {
                showError(e)
            } else {
                sharePopupWindow.show()
            }
        }
    }

    /**
     * Based only on dataSource.isLocalVideo, with false when dataSource is null.
     */
    private fun isVideoPlayable(): Boolean {
        return dataSource?.isLocalVideo ?: false
    }

    /**
     * Current view model values are applied at once, then observers registered on
     * viewLifecycleOwner keep the views current. The mapping: likeCount fills the flower counter,
     * playingState the like button's selected state, currentPosition the like counter, and
     * duration the share counter.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(ComponentsSingleVideoPlayerFragmentBinding.inflate(inflater, container, false))

        // 送花数量
        viewModel.likeCount.value?.let {
            setFlowerCount(it)
        }

        // 用户
        viewModel.followState.value?.let {
            updateFollowButton(it)
        }

        // 点赞
        viewModel.playingState.value?.let {
            setLiked(it)
        }

        viewModel.currentPosition.value?.let {
            setLikeCount(it)
        }

        // If the author is in BlackListManager, the like request is never sent and only a toast is
        // shown.
        bindingHolder.binding.likeButton.setOnClickListener {
            val userId = viewModel.arguments.video.user?.id
            if (userId != null && BlackListManager.isBlackListed(userId)) {
                showToast("您已被对方拉黑，禁止给对方点赞")
                return@setOnClickListener
            }
            presenter.like()
        }

        viewModel.duration.value?.let {
            setShareCount(it)
        }

        viewModel.commentCount.value?.let {
            setCommentCount(it)
        }

        // ShareType.All uses the general share icon; every other type uses the single-platform
        // icon, which matches the popup built below.
        if (viewModel.arguments.shareType == ShareType.All) {
            bindingHolder.binding.shareButton.setImageResource(R.drawable.components_video_share)
        } else {
            bindingHolder.binding.shareButton.setImageResource(R.drawable.components_share_wechat_icon)
        }

        // Playable videos hide the cover at once; the others show the cover image, because
        // playVideo will not start them.
        if (!isVideoPlayable()) {
            showCoverImage()
        } else {
            bindingHolder.binding.coverImageView.visibility = View.GONE
        }

        bindingHolder.binding.shareButton.setOnClickListener {
            requestShareInfo()
        }

        // initPlayer runs after the binding exists, because it adds the player into
        // videoPlayerViewContainer and ends by loading the source.
        bindTags()
        initPlayer()

        // Follow state, the share popup, the comment and flower buttons and the user info are
        // wired only when the video has a user; without one, the operation bar and the user info
        // are hidden.
        viewModel.arguments.video.user?.let { user ->
            presenter.updateFollowState(user)

            sharePopupWindow = if (viewModel.arguments.shareType == ShareType.All) {
                ShareToAllScenesPopupView(this, onShareSceneClicked = { scene -> shareToScene(user, scene) })
            } else {
                ShareToWeixinPopupView(fragment = this, onShareSceneClicked = { scene -> presenter.shareToWeixin(user, scene) })
            }

            bindingHolder.binding.commentButton.setOnClickListener {
                showCommentPopup(user)
            }

            bindingHolder.binding.flowerButton.setOnClickListener {
                // A logged-out user gets the login check instead of the flower popup; the empty
                // callback means nothing runs after logging in.
                if (AccountManager.isLoggedIn()) {
                    presenter.getUserFlowerAmount { myFlowerCount -> showFlowerPopup(user, myFlowerCount) }
                } else {
                    BaseApplication.loginManager?.checkLoginState {  }
                }
            }


            // INVISIBLE rather than GONE keeps the operation bar's space in the layout.
            if (viewModel.arguments.hideOperation) {
                bindingHolder.binding.operationContainer.visibility = View.INVISIBLE
            } else {
                bindingHolder.binding.operationContainer.visibility = View.VISIBLE
            }

            if (viewModel.arguments.hideUserIcon) {
                hideUserInfo()
            } else {
                bindUserInfo(user)
            }
        } ?: run {
            // A video without a user has no target for likes, comments or flowers, so the bar and
            // the avatar views are hidden.
            bindingHolder.binding.operationContainer.visibility = View.INVISIBLE
            hideUserInfo()
        }

        // 关注情况
        viewModel.followState.observe(viewLifecycleOwner) {
            // LiveData also delivers the latest value when the observer becomes active, so these
            // observers repeat the values applied above and then follow every change until the
            // view is destroyed.
            updateFollowButton(it)
        }

        // 点赞情况
        viewModel.playingState.observe(viewLifecycleOwner) {
            setLiked(it)
        }

        viewModel.currentPosition.observe(viewLifecycleOwner) {
            setLikeCount(it)
        }

        viewModel.duration.observe(viewLifecycleOwner) {
            setShareCount(it)
        }

        // 评论数量
        viewModel.commentCount.observe(viewLifecycleOwner) {
            setCommentCount(it)
        }

        viewModel.likeCount.observe(viewLifecycleOwner) {
            setFlowerCount(it)
        }

        return bindingHolder.binding.root
    }

    /**
     * Calls delegate.onCloseClicked first, then clears isPlayerReady and seekPosition, so a second
     * call returns early and each start is reported at most once. seekPosition holds the
     * System.nanoTime of markPlayStarted; for example, 4_500_000_000 ns gives 4.5 seconds and the
     * text "4.50".
     */
    @SuppressLint("DefaultLocale")
    fun reportPlayDuration() {
        if (!viewModel.isPlayerReady) {
            return
        }
        delegate?.onCloseClicked(this)
        viewModel.isPlayerReady = false
        val playStart = viewModel.seekPosition
        viewModel.seekPosition = null
        if (playStart != null) {
            val playDuration = System.nanoTime() - playStart
            val playDurationSecond = playDuration / 1000.0 / 1000.0 / 1000.0
            val durationText = String.format("%.2f", playDurationSecond)
            StatUtils.trackEventWithAccount(
                "video_play_duration", mapOf(
                    "video_id" to viewModel.arguments.video.id,
                    "duration" to durationText,
                    "duration_seconds" to playDurationSecond,
                ),
                true
            )
        }
    }

    /**
     * Detaches the player from its parent, saves the current system UI flags, forces sensor
     * landscape with fullscreen flags, then shows the black auxiliary container. The player is
     * centred at full height, and the control view is added after it so it draws on top. Does
     * nothing if already fullscreen or if the player, its parent, the ScreenActivity or the
     * container is missing.
     */
    private fun enterFullscreen() {
        if (viewModel.isFullscreen) {
            return
        }

        val playerView = this.playerView ?: return
        val parent = playerView.parent
        (parent as? ViewGroup)?.removeView(playerView) ?: return

        val activity = this.activity as? ScreenActivity ?: return
        val fullscreenContainer = activity.findViewById<FrameLayout>(activity.getAuxiliaryId()) ?: return

        viewModel.isFullscreen = true
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility

        // Request the screen to be rotated 90 degrees.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        switchFullscreen(activity.window)
        fullscreenContainer.visibility = View.VISIBLE
        fullscreenContainer.setBackgroundColor(Color.BLACK)

        val playerViewLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        playerViewLayoutParams.gravity = Gravity.CENTER
        fullscreenContainer.addView(playerView, playerViewLayoutParams)

        val fullscreenControlView = FullscreenPlayerControlView(requireContext(), null)
        fullscreenControlView.setNameText(viewModel.arguments.video.name)
        fullscreenContainer.addView(fullscreenControlView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))

        // Only seek end, play, pause and close act on the player; the other control events are
        // ignored.
        fullscreenControlView.callback = object : ControlView.Callback {
            override fun onSeekStart(view: ControlView) {
            }

            override fun onStop(view: ControlView) {
            }

            override fun onStart(view: ControlView, second: Double) {
            }

            override fun onSeek(view: ControlView, second: Double) {
            }

            override fun onSeekEnd(view: ControlView, second: Double) {
                this@SingleVideoPlayerFragment.playerView?.seekAndPlay(second)
            }

            override fun onPlay(view: ControlView) {
                this@SingleVideoPlayerFragment.playerView?.resume()
            }

            override fun onPause(view: ControlView) {
                this@SingleVideoPlayerFragment.playerView?.pause()
            }

            override fun onClose() {
                exitFullscreen()
            }

        }

        // The duration is set only once the player knows it, meaning it is above zero.
        if (playerView.duration > 0.0) {
            fullscreenControlView.duration = playerView.duration
        }

        // isVisible is true after onPaused and false after onStarted or onResumed, so the current
        // time is seeded here only while paused; during playback, onProgress feeds the control
        // view.
        if (viewModel.isVisible) {
            fullscreenControlView.setCurrentTime(playerView.currentSecond)
        }
        fullscreenControlView.hideLoading()

        this.fullscreenControlView = fullscreenControlView
    }

    /**
     * Returns true when fullscreen was left, and false when not fullscreen or when the activity,
     * the player or the container is missing, in which case nothing changes. It undoes
     * enterFullscreen: portrait orientation, cleared fullscreen flag, restored UI flags, an
     * emptied and hidden container, and the player back in videoPlayerViewContainer.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun exitFullscreen(): Boolean {
        if (!viewModel.isFullscreen) {
            return false
        }

        val activity = this.activity as? ScreenActivity ?: return false
        val playerView = this.playerView ?: return false
        val selfPlayerView = this.playerView ?: return false
        val fullscreenContainer = activity.findViewById<FrameLayout>(activity.getAuxiliaryId()) ?: return false

        viewModel.isFullscreen = false

        // Request the screen to be rotated 90 degrees.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
        // removeAllViews already detaches the player and the control view, so the later parent
        // removals act only if either sits in another parent.
        fullscreenContainer.removeAllViews()
        fullscreenContainer.visibility = View.GONE
        fullscreenContainer.setBackgroundColor(Color.TRANSPARENT)

        // Cancelling the hide timer stops it from acting on a control view that is being thrown
        // away.
        fullscreenControlView?.let {
            it.cancelHideTimer()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        fullscreenControlView = null

        (playerView.parent as? ViewGroup)?.removeView(playerView)

        // Same centred constraints initPlayer uses, so the player returns to its original
        // placement.
        bindingHolder.binding.videoPlayerViewContainer.addView(playerView, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })

        // While paused, the host gets the current fraction, e.g. 45 s of 90 s gives 0.5, because
        // onProgress may not fire again until playback resumes.
        if (this.viewModel.isVisible) {
            val currentSecond = selfPlayerView.currentSecond
            val duration = selfPlayerView.duration
            if (duration > 0.0) {
                delegate?.onProgressChanged(this, currentSecond / duration)
            }
        }

        return true
    }

    /**
     * On Q and newer the flags go on the given window; on older versions they go on the fragment
     * context's window, which requires that context to be an Activity. The two branches set
     * different flag sets.
     */
    @Suppress("DEPRECATION")
    private fun switchFullscreen(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
            return
        }
        (context as Activity).window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * Hides the avatar, the frame views, the border and the follow button together.
     */
    private fun hideUserInfo() {
        bindingHolder.binding.userIconButton.visibility = View.GONE
        bindingHolder.binding.borderContainer.visibility = View.GONE
        bindingHolder.binding.userLevelImageView.visibility = View.GONE
        bindingHolder.binding.userFollowButton.visibility = View.GONE
        bindingHolder.binding.userLevelSvgaImageView.visibility = View.GONE
    }

    /**
     * Only the first two tags are shown. A missing tag leaves its button INVISIBLE, so the layout
     * keeps its place. A tap opens the tag's path, made absolute by UrlUtils, in an H5 screen.
     */
    private fun bindTags() {
        val tag1 = viewModel.arguments.video.tags.getOrNull(0)
        val tag2 = viewModel.arguments.video.tags.getOrNull(1)
        if (tag1 == null) {
            bindingHolder.binding.tag1Button.visibility = View.INVISIBLE
        } else {
            bindingHolder.binding.tag1Button.visibility = View.VISIBLE
            bindingHolder.binding.tag1Button.text = String.format("# %s", tag1.title)
            bindingHolder.binding.tag1Button.setOnClickListener {
                PageNavigator.startScreenIn(
                    navigator,
                    H5Fragment::class.java,
                    H5Arguments(UrlUtils.toFullUrl(tag1.path)),
                )
            }
        }
        if (tag2 == null) {
            bindingHolder.binding.tag2Button.visibility = View.INVISIBLE
        } else {
            bindingHolder.binding.tag2Button.visibility = View.VISIBLE
            bindingHolder.binding.tag2Button.text = String.format("# %s", tag2.title)
            bindingHolder.binding.tag2Button.setOnClickListener {
                PageNavigator.startScreenIn(
                    navigator,
                    H5Fragment::class.java,
                    H5Arguments(UrlUtils.toFullUrl(tag2.path)),
                )
            }
        }
    }

    /**
     * Makes all user views visible and enabled first, then narrows the set by avatar frame type.
     * The follow button is shown here even though updateFollowButton may hide it again when
     * followState arrives.
     */
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(user: User) {
        bindingHolder.binding.borderContainer.visibility = View.VISIBLE
        bindingHolder.binding.userIconButton.visibility = View.VISIBLE

        // 是否显示头像框
        bindingHolder.binding.userLevelImageView.visibility = View.VISIBLE
        bindingHolder.binding.userLevelImageView.isEnabled = true
        bindingHolder.binding.userFollowButton.visibility = View.VISIBLE
        bindingHolder.binding.userFollowButton.isEnabled = true
        bindingHolder.binding.userLevelSvgaImageView.visibility = View.VISIBLE

        // A frame replaces the plain border, so borderContainer is hidden for both display types.
        user.avatarFrame?.let { avatarFrame ->
            bindingHolder.binding.borderContainer.visibility = View.GONE

            when (avatarFrame.displayType) {
                AvatarFrameDisplayType.Svga -> {
                    bindingHolder.binding.borderContainer.visibility = View.GONE
                    bindingHolder.binding.userLevelImageView.visibility = View.GONE
                    bindingHolder.binding.userLevelSvgaImageView.visibility = View.VISIBLE
                    bindingHolder.loadSvga(bindingHolder.binding.userLevelSvgaImageView, avatarFrame.avatarFrameUrl)
                }
                AvatarFrameDisplayType.Image -> {
                    bindingHolder.binding.userLevelSvgaImageView.visibility = View.GONE
                    bindingHolder.binding.borderContainer.visibility = View.GONE
                    bindingHolder.binding.userLevelImageView.visibility = View.VISIBLE
                    glideWithFragment(this)
                        .load(avatarFrame.avatarFrameUrl)
                        .centerCrop()
                        .into(bindingHolder.binding.userLevelImageView)
                }
            }

            // Both frame views get a square side of 74 dp times the frame scale; for example,
            // scale 1.2 gives 88.8 dp, converted to pixels.
            val size = DisplayUtils.dpToPx(BaseApplication.instance, 74.0f * avatarFrame.scale)
            bindingHolder.binding.userLevelImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = size
                height = size
            }
            bindingHolder.binding.userLevelSvgaImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = size
                height = size
            }
        } ?: run {
            bindingHolder.binding.borderContainer.visibility = View.VISIBLE
            bindingHolder.binding.userLevelImageView.visibility = View.GONE
            bindingHolder.binding.userLevelSvgaImageView.visibility = View.GONE
        }

        val avatarUrl = user.icon

        glideWithFragment(this)
            .load(avatarUrl)
            .centerCrop()
            .into(bindingHolder.binding.userIconButton)

        // Taps on the avatar and on its frame both go to delegate.onFragmentCreated.
        bindingHolder.binding.userIconButton.setOnClickListener {
            delegate?.onFragmentCreated(this)
        }

        bindingHolder.binding.userLevelImageView.setOnClickListener {
            delegate?.onFragmentCreated(this)
        }

        bindingHolder.binding.userFollowButton.setOnClickListener {
            presenter.follow(user)
        }
    }

    /**
     * Creates a new ExoPlayerView each time and stores it in playerView. The binding's
     * fullscreenContainer is nullable, so the fullscreen button is set up where the layout has it;
     * otherwise side margins are set by shape. The player is added centred, the tap and player
     * callbacks are wired, and the source is loaded last, after the callback is installed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initPlayer() {

        // Player
        val playerView = ExoPlayerView(requireContext())
        this.playerView = playerView

        // Shape
        val shape = viewModel.arguments.video.shape

        val fullscreenContainer = bindingHolder.binding.fullscreenContainer
        if (fullscreenContainer != null) {
            // Fullscreen is offered only for R16_9 videos that are playable.
            if (viewModel.arguments.video.shape == Shape.R16_9 && isVideoPlayable()) {
                fullscreenContainer.visibility = View.VISIBLE
                fullscreenContainer.setOnClickListener {
                    enterFullscreen()
                }
            } else {
                fullscreenContainer.visibility = View.GONE
            }
        } else {
            // Margin
            try {
                // aspectRatio is the short side over the long side; for example, 1080x1920 gives
                // 0.5625.
                val size = DisplayUtils.getScreenSize(requireActivity())
                val aspectRatio = if (size.width > size.height) {
                    size.height.toFloat() / size.width.toFloat()
                } else {
                    size.width.toFloat() / size.height.toFloat()

                }
                if (aspectRatio <= 1.5f) {
                    // 9:16以下需要左右间隔
                    val containerLayoutParams = bindingHolder.binding.videoPlayerViewContainer.layoutParams as ConstraintLayout.LayoutParams
                    // R9_16 gets 180 dp on each side, R1_1 gets 120 dp and R16_9 none; any
                    // exception leaves the margins as they were.
                    val margin = when (shape) {
                        Shape.R9_16 -> {
                            // 左右间隔
                            DisplayUtils.dpToPx(BaseApplication.instance, 180.0f)
                        }
                        Shape.R16_9 -> {
                            // 不需要间隔
                            0
                        }
                        Shape.R1_1 -> {
                            DisplayUtils.dpToPx(BaseApplication.instance, 120.0f)
                        }
                    }
                    containerLayoutParams.setMargins(margin, 0, margin, 0)
                    bindingHolder.binding.videoPlayerViewContainer.layoutParams = containerLayoutParams
                }
            } catch (e: Exception) {
            }
        }

        // Add player view
        bindingHolder.binding.videoPlayerViewContainer.addView(playerView, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })

        // Toggles on tap: isVisible is true after a pause, so the tap resumes, otherwise it
        // pauses. A destroyed player ignores the tap.
        bindingHolder.binding.videoPlayerViewContainer.setOnClickListener {
            val playerView = this.playerView ?: return@setOnClickListener
            if (playerView.isDestroyed) {
                return@setOnClickListener
            }
            if (viewModel.isVisible) {
                playerView.resume()
            } else {
                playerView.pause()
            }
        }

        // Every handler that touches views checks hasBinding first, because the player can still
        // report after the view is destroyed.
        playerView.callback = object : PlayerView.Callback {
            override fun onPaused(view: PlayerView) {
                if (!bindingHolder.hasBinding()) {
                    return
                }
                // isVisible is used as the paused flag: true here, false in onResumed and
                // onStarted.
                viewModel.isVisible = true
                bindingHolder.bindingOrNull?.pauseIconImageView?.visibility = View.VISIBLE
                bindingHolder.bindingOrNull?.pauseIconImageView?.bringToFront()
                fullscreenControlView?.onPause()
            }

            override fun onResumed(view: PlayerView) {
                if (!bindingHolder.hasBinding()) {
                    return
                }
                viewModel.isVisible = false
                bindingHolder.bindingOrNull?.pauseIconImageView?.visibility = View.INVISIBLE
                fullscreenControlView?.onResume()
            }

            // isVisible is cleared before the binding check, so the flag is correct even without a
            // view.
            override fun onStarted(view: PlayerView) {
                viewModel.isVisible = false
                if (!bindingHolder.hasBinding()) {
                    return
                }
                bindingHolder.bindingOrNull?.pauseIconImageView?.visibility = View.INVISIBLE
                bindingHolder.binding.videoLoadingView.visibility = View.INVISIBLE


                fullscreenControlView?.onStart()
            }

            // When playback ends, the player seeks to 0 and plays again, which loops the video.
            override fun onStopped(view: PlayerView) {
                if (!bindingHolder.hasBinding()) {
                    return
                }
                val playerView = this@SingleVideoPlayerFragment.playerView ?: return
                fullscreenControlView?.onStop()

                bindingHolder.binding.videoLoadingView.visibility = View.INVISIBLE
                playerView.seekAndPlay(0.0)
            }

            // Reports the played fraction to the delegate, e.g. 30 s of 120 s gives 0.25, only
            // once the duration is known.
            override fun onProgress(view: PlayerView, second: Double, playbackState: Int) {
                if (!bindingHolder.hasBinding()) {
                    return
                }
                val playerView = this@SingleVideoPlayerFragment.playerView ?: return
                bindingHolder.bindingOrNull?.pauseIconImageView?.visibility = View.INVISIBLE

                val duration = playerView.duration
                if (duration > 0.0) {
                    delegate?.onProgressChanged(this@SingleVideoPlayerFragment, second / duration)

                    fullscreenControlView?.showPlaybackTime(second)
                }
            }

            override fun onBuffering(view: PlayerView) {
                if (!bindingHolder.hasBinding()) {
                    return
                }
                bindingHolder.binding.videoLoadingView.visibility = View.VISIBLE

                fullscreenControlView?.showLoading()
            }

            override fun onReady(view: PlayerView) {
                super.onReady(view)
            }

            // A video counts as tall when its height exceeds 1.1 times its width: 1080x1920 gives
            // 1920 > 1188 and fills the view, while 1920x1080 fits inside it. The same test picks
            // the container's bottom constraint.
            override fun onVideoSizeChanged(view: PlayerView, width: Int, height: Int, unAppliedRotationDegrees: Int) {
                if (!bindingHolder.hasBinding()) {
                    return
                }
                val playerView = this@SingleVideoPlayerFragment.playerView ?: return
                if (height > width * 1.1) {
                    playerView.setContentMode(VideoPlayerViewContentMode.AspectFill)
                } else {
                    playerView.setContentMode(VideoPlayerViewContentMode.AspectFit)
                }

                bindingHolder.binding.videoPlayerViewContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomToBottom = if (height > width * 1.1) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.PARENT_ID
                }

                // The fullscreen control view's duration is refreshed each time the size changes,
                // since the duration may become known only after the source loads.
                fullscreenControlView?.duration = playerView.duration
            }

            // The error case only calls the default handler; no view is changed.
            override fun onError(view: PlayerView) {
                super.onError(view)
                if (!bindingHolder.hasBinding()) {
                    return
                }
            }
        }

        // Loads the source right after creation; nothing here starts playback, which is left to
        // playVideo or onViewCreated.
        loadVideoSource()

    }

    /**
     * The player is destroyed only if playback was started and the video is playable;
     * resumeFromBackground can later reload a destroyed player.
     */
    fun destroyPlayer() {
        if (!viewModel.isPlayerReady) {
            return
        }
        if (!isVideoPlayable()) {
            return
        }
        playerView?.destroy()
    }

    /**
     * Reports the started-and-not-yet-reported flag, not whether frames are advancing; a paused
     * video still returns true.
     */
    fun isPlaying(): Boolean {
        return viewModel.isPlayerReady
    }

    /**
     * Runs once per start: it sets isPlayerReady, records the nanoTime start for
     * reportPlayDuration and notifies delegate.onResumed. Further calls return until
     * reportPlayDuration clears the flag.
     */
    fun markPlayStarted() {
        if (viewModel.isPlayerReady) {
            return
        }
        viewModel.isPlayerReady = true
        viewModel.seekPosition = System.nanoTime()
        delegate?.onResumed(this)
    }

    /**
     * Same guards as resumeVideo. A player destroyed by destroyPlayer gets its source again and is
     * restarted with seekAndPlay; a live one just resumes. The avatar frame animation is restarted
     * in both cases.
     */
    fun resumeFromBackground() {
        if (!viewModel.isPlayerReady) {
            return
        }
        if (!isVideoPlayable()) {
            return
        }
        if (viewModel.isPaused) {
            return
        }
        playerView?.let { playerView ->
            if (playerView.isDestroyed) {
                loadVideoSource()
                playerView.seekAndPlay()
            } else {
                playerView.resume()
            }
            bindingHolder.bindingOrNull?.userLevelSvgaImageView?.startAnimation()
        }
    }

    /**
     * While fullscreen, Back only leaves fullscreen and is consumed.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.isFullscreen) {
            exitFullscreen()
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The player is destroyed and the duration reported while isPlayerReady is still set, then the
     * references are dropped, so the later callbacks' null checks stop them.
     */
    override fun onDestroyView() {
        playerView?.destroy()
        reportPlayDuration()
        super.onDestroyView()
        playerView = null
        fullscreenControlView = null
    }

    /**
     * playerView exists only if onCreateContentView ran initPlayer. A recreated view of a started
     * and shown fragment plays again at once; otherwise the player seeks to 0 and waits for
     * playVideo.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerView = this.playerView ?: return
        if (viewModel.isPlayerReady) {
            if (!isHidden && isVisible) {
                playerView.seekAndPlay()
                bindingHolder.bindingOrNull?.userLevelSvgaImageView?.startAnimation()
            }
        } else {
            playerView.seek(0.0)
        }
    }

}
