/*
 * Plays one activity-entry video in a child SingleVideoPlayerFragment and overlays vote,
 * diamond-gift, gift-list and ranking controls on it. onArgumentsReady builds the child wrapper
 * and registers this fragment as its delegate and data source. onCreateContentView wires the
 * buttons and fills counts and rank badges from the ranking object inside viewModel.arguments. The
 * vote and gift-send callbacks change that same ranking object and the text views together. Gift
 * SVGA animations play from viewModel.giftInfo and from successful gift sends. onStop and onStart
 * pause and resume the child through the viewModel.playing flag.
 */
package tv.solrozo.modules.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.video.player.ShareType
import tv.solrozo.components.ui.video.player.SingleVideoPlayerArguments
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDataSource
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDelegate
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.buy.BuyDiamondArguments
import tv.solrozo.modules.main.buy.BuyDiamondFragment
import tv.solrozo.modules.main.databinding.MainActivityVideoBinding
import tv.solrozo.modules.main.user.UserInfoArguments
import tv.solrozo.modules.main.user.UserInfoFragment

class ActivityVideoFragment : BaseScreenFragment<ActivityVideoArguments, ActivityVideoViewModel, ActivityVideoPresenter>(),
    SingleVideoPlayerFragmentDelegate,
    SingleVideoPlayerFragmentDataSource {

    /**
     * Assigned only in onArgumentsReady, so onStart, onStop and the posted block in onViewCreated
     * all depend on that having run first.
     */
    lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>

    var pagerDelegate: VideoPlayerViewPagerFragmentDelegate? = null

    val playerFragmentTag = SingleVideoPlayerFragment::class.simpleName

    val viewBindingHolder = ViewBindingHolder<MainActivityVideoBinding>(this)

    override fun isNavigationBarHidden(): Boolean = true
    override fun isSwipeBackEnabled(): Boolean = false
    override fun isLightStatusBar(): Boolean = false

    /**
     * Lazy because requireContext() throws until the fragment is attached; the parser is first
     * built inside playGiftAnimation.
     */
    private val svgaParserLazy = lazy {
        SVGAParser(requireContext())
    }

    private val svgaParser: SVGAParser by svgaParserLazy

    override fun onArgumentsReady(arguments: ActivityVideoArguments) {
        super.onArgumentsReady(arguments)
        // The player arguments travel as a JSON string, and onAttached routes the child's delegate
        // and data-source calls, such as onFragmentCreated and getVideoUrl, back to this fragment.
        playVideoFragmentWrapper = ChildFragmentWrapper<SingleVideoPlayerFragment>(
            this,
            R.id.fragment_container,
            SingleVideoPlayerFragment::class.java,
            SingleVideoPlayerArguments(
                arguments.video,
                ShareType.WechatOnly,
                false,
                false,
                false,
                ConfigManager.baseConfig.http_dns_other
            ).toJsonString(),
            onAttached = {
                it.delegate = this
                it.dataSource = this
            }
        )
    }

    override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {

    }

    override fun onResumed(fragment: SingleVideoPlayerFragment) {

    }

    override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {

    }

    /**
     * Opens the author's UserInfoFragment once the child player exists; nothing is opened when the
     * video has no user.
     */
    override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {
        val user = viewModel.arguments.video.user ?: return
        PageNavigator.startScreenIn(navigator,
            UserInfoFragment::class.java,
            UserInfoArguments(user.id, user.name, user.icon)
        )
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBindingHolder.setBinding(MainActivityVideoBinding.inflate(layoutInflater, container, false))

        val statusBarHeight = statusBarHeight()
        // 标题栏顶部留出状态栏高度
        val layoutParams = viewBindingHolder.requireBinding().titleLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        // 重新设置 LayoutParams 生效
        viewBindingHolder.requireBinding().titleLayout.layoutParams = layoutParams

        viewBindingHolder.requireBinding().ivBack.setOnClickListener {
            activity?.finish()
        }

        viewBindingHolder.requireBinding().ivMore.setDebouncedClickListener {

        }

        // A successful vote adds one locally instead of reloading, e.g. poll_amount 9999 becomes
        // 10000 and shows "1万票". With no activity or ranking the label still shows 1, but nothing
        // is stored.
        viewBindingHolder.requireBinding().btnVote.setDebouncedClickListener {
            presenter.voteWork {
                val rankingDetail = viewModel.arguments.video.activity?.ranking
                val voteCount = (rankingDetail?.poll_amount ?: 0) + 1
                viewModel.arguments.video.activity?.ranking?.poll_amount = voteCount
                viewBindingHolder.requireBinding().tvVoteCount.text = "${voteCount.toCount()}票"
            }
        }

        viewBindingHolder.requireBinding().btnDiamond.setDebouncedClickListener {
            showGiftDialog()
        }

        viewBindingHolder.requireBinding().tvGiftShow.setDebouncedClickListener {
            openGiftList()
        }

        // State 3 hides voting, gifting and every rank badge, and it also skips the best-gift load
        // below.
        val isEnded = viewModel.arguments.video.activity?.state == 3

        viewBindingHolder.requireBinding().btnVote.isVisible = !isEnded
        viewBindingHolder.requireBinding().btnDiamond.isVisible = !isEnded

        val rankingDetail = viewModel.arguments.video.activity?.ranking
        viewBindingHolder.requireBinding().tvVoteCount.text = "${(rankingDetail?.poll_amount ?: 0).toCount()}票"
        viewBindingHolder.requireBinding().tvDiamondCount.text = "${(rankingDetail?.diamond_amount ?: 0).toCount()}"

        // A missing rank falls back to 500, which fails the at-most-100 test, so the badge stays
        // hidden. The same rule applies to all three badges.
        val pollRanking = rankingDetail?.poll_ranking ?: 500
        viewBindingHolder.requireBinding().groupRankLike.isVisible = pollRanking <= 100 && !isEnded
        viewBindingHolder.requireBinding().tvRankLike.text = pollRanking.toString()

        val flowerRanking = rankingDetail?.flower_ranking ?: 500
        viewBindingHolder.requireBinding().groupRankFlower.isVisible = flowerRanking <= 100 && !isEnded
        viewBindingHolder.requireBinding().tvRankFlower.text = flowerRanking.toString()

        val diamondRanking = rankingDetail?.diamond_ranking ?: 500
        viewBindingHolder.requireBinding().groupRankDiamond.isVisible = diamondRanking <= 100 && !isEnded
        viewBindingHolder.requireBinding().tvRankDiamond.text = diamondRanking.toString()

        // The value is reset to null after handling so LiveData does not redeliver it and replay
        // the animation when the view is rebuilt; the null check ignores that reset emission.
        viewModel.giftInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                it.gift_svga_url?.let { url ->
                    playGiftAnimation(url)
                }
                viewModel.giftInfo.postValue(null)
            }
        }

        // firstLoad is a fragment field, so it outlives view recreation and the best gift loads
        // once per fragment instance; activity_id falls back to 0.
        if (!isEnded && firstLoad) {
            presenter.loadBestGift(viewModel.arguments.video.activity?.activity_id ?: 0, viewModel.arguments.workId)
            firstLoad = false
        }

        return viewBindingHolder.requireBinding().root
    }

    override fun getVideoUrl(): String =
        presenter.getPlayUrl()
    override fun getVideoFile(): File? =
        presenter.getLocalVideoFile()

    override fun requestVideoFile(callback: (File?) -> Unit) {

    }

    override fun isLocalVideo(): Boolean {
        return true
    }

    override fun requestWorkData(callback: (AlbumWorkData) -> Unit) {

    }

    /**
     * Resumes only when onStop recorded that the child was playing, so a video the user paused
     * stays paused when the screen returns.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.playing) {
            viewModel.setPlaying(false)
            playVideoFragmentWrapper.fragment.resumeVideo()
        }
    }

    /**
     * Records that playback was active before pausing, so that onStart knows to resume it.
     */
    override fun onStop() {
        super.onStop()
        if (playVideoFragmentWrapper.fragment.isPlaying()) {
            viewModel.setPlaying(true)
            playVideoFragmentWrapper.fragment.pauseVideo()
        }
    }

    var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 等待视图完全加载后再播放视频（异步播放）
        viewBindingHolder.requireBinding().root.post {
            playVideoFragmentWrapper.fragment.markPlayStarted()
            playVideoFragmentWrapper.fragment.resumeFromBackground()
        }

        // Hides the SVGA view when an animation finishes; the other callbacks do nothing.
        viewBindingHolder.requireBinding().giftSvgaView.setCallback(object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                viewBindingHolder.requireBinding().giftSvgaView.isVisible = false
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
    }

    /**
     * Both callbacks check hasBinding because decoding finishes asynchronously and may land after
     * the view is destroyed. stepToFrame(0, true) plays from the first frame before the view is
     * shown.
     */
    private fun playGiftAnimation(url: String) {
        svgaParser.decodeFromURL(
            URL(url),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (!viewBindingHolder.hasBinding()) {
                        return
                    }

                    viewBindingHolder.requireBinding().giftSvgaView.setVideoItem(videoItem)

                    viewBindingHolder.requireBinding().giftSvgaView.stepToFrame(0, true)
                    viewBindingHolder.requireBinding().giftSvgaView.isVisible = true
                }

                override fun onError() {

                }
            },
            object : SVGAParser.PlayCallback {
                // Also reveals the view when the parser reports playable files.
                override fun onPlay(file: List<File>) {
                    if (!viewBindingHolder.hasBinding()) return
                    viewBindingHolder.requireBinding().giftSvgaView.isVisible = true
                }
            },
        )
    }

    /**
     * Opens nothing when the video has no activity; finished is true only when state equals 2.
     */
    private fun openGiftList() {
        val activityInfo = viewModel.arguments.video.activity ?: return
        MyAllGiftListActivity.start(
            context = requireContext(),
            activityId = activityInfo.activity_id,
            workId = viewModel.arguments.workId,
            finished = activityInfo.state == 2,
        )
    }

    /**
     * The dialog's showLoading toggles this fragment's loader, and recharge opens
     * BuyDiamondFragment. onSucceed plays the gift animation and adds count to diamond_amount,
     * e.g. 9800 + 300 = 10100, which shows "1万".
     */
    private fun showGiftDialog() {
        val giftBottomDialog = GiftBottomDialog(
            showLoading = {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            },
            recharge = {
                PageNavigator.startScreenIn(navigator, BuyDiamondFragment::class.java, BuyDiamondArguments(false))
            },
            onSucceed = { svga, count ->
                playGiftAnimation(svga)
                val rankingDetail = viewModel.arguments.video.activity?.ranking
                val diamondAmount = (rankingDetail?.diamond_amount ?: 0) + count
                viewModel.arguments.video.activity?.ranking?.diamond_amount = diamondAmount
                viewBindingHolder.requireBinding().tvDiamondCount.text = diamondAmount.toCount()
            }
        )
        // The dialog receives workId and activityId through its arguments bundle; activityId is 0
        // when the video has no activity.
        giftBottomDialog.arguments = bundleOf(
            "workId" to viewModel.arguments.workId,
            "activityId" to (viewModel.arguments.video.activity?.activity_id ?: 0),
        )
        // Shown in childFragmentManager so the dialog belongs to this fragment rather than the
        // activity.
        giftBottomDialog.show(childFragmentManager, GiftBottomDialog::class.simpleName)
    }

}
