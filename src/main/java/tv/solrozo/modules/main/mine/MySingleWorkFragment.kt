/*
 * Shows a single work on a full page whose actions include pin, rename, hide, delete and recover.
 * A child video player fills the container, and around it sit a seek bar, share, download and edit
 * buttons, an activity block with votes, diamonds, rankings and gifts, and the recovery panels.
 * The fragment is the player's delegate and data source, so the player asks it for the play URL,
 * the local file and downloads. Actions go to the presenter, and its results return through
 * view-model LiveData drawn by observers set up in onCreateContentView. EventBus events carrying a
 * tag and position select which page starts, resumes or tears down playback and recovery.
 */
package tv.solrozo.modules.main.mine

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.lxj.xpopup.XPopup
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.MainActivityLoadingEvent
import tv.solrozo.base.PermissionState
import tv.solrozo.base.jsonInstance
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.BooleanActionResult
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.video.player.ShareScene
import tv.solrozo.components.ui.video.player.ShareType
import tv.solrozo.components.ui.video.player.SingleVideoPlayerArguments
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDataSource
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDelegate
import tv.solrozo.components.ui.video.player.WorkMoreButtonClickedEvent
import tv.solrozo.components.ui.video.player.WorkViewPagerSelectEvent
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.components.work.SceneManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.components.work.WorkRecoverSuccessEvent
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.activity.GiftBottomDialog
import tv.solrozo.modules.main.activity.MyAllGiftListActivity
import tv.solrozo.modules.main.activity.WorkDeleteDialog
import tv.solrozo.modules.main.activity.WorkGiftInfo
import tv.solrozo.components.utils.formatCount
import tv.solrozo.modules.main.buy.BuyDiamondArguments
import tv.solrozo.modules.main.buy.BuyDiamondFragment
import tv.solrozo.modules.main.databinding.MainMineMySingleWorkFragmentBinding

/**
 * Only one instance exists per page, but EventBus delivers every page event to every registered
 * instance, so each handler filters on fragmentTag and viewModel.arguments.position before acting.
 */
class MySingleWorkFragment :
    BaseScreenFragment<MySingleWorkArguments, MySingleWorkViewModel, MySingleWorkPresenter>(),
    SingleVideoPlayerFragmentDelegate,
    SingleVideoPlayerFragmentDataSource {

    /**
     * Holds the view binding only while a view exists; callbacks that can arrive after the view is
     * destroyed check hasBinding first, because requireBinding is only valid while it is set.
     */
    private val bindingHolder = ViewBindingHolder<MainMineMySingleWorkFragmentBinding>(this)

    /**
     * Assigned in onCreate before super.onCreate, so it is ready for every later lifecycle
     * callback and event handler that reaches the player fragment.
     */
    private lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>

    /**
     * Built by showMoreMenu during view creation and rebuilt on submitEvent;
     * onMoreButtonClickedEvent shows it, so that event must not arrive before the first view is
     * created.
     */
    private lateinit var morePopupWindow: ListBottomDialog

    /**
     * Lazy so requireContext runs at first use, when the fragment is attached, and not at
     * construction, when requireContext would throw.
     */
    private val svgaParserLazy = lazy { SVGAParser(requireContext()) }

    /**
     * Lives on the fragment instance, not the view, so getBestGift runs once even when the view is
     * recreated.
     */
    private var needsInitialLoad = true

    // ===== SingleVideoPlayerFragmentDataSource =====

    override fun getVideoUrl(): String {
        // The cache is chosen per tab index, and the work id selects the entry, with the
        // argument's CDN and origin URLs passed as fallbacks; only the cdn field of the result is
        // returned.
        val cache = MyWorkManager.getCache(viewModel.arguments.tabIndex)
        return cache.getPlayUrlOrDefault(
            viewModel.arguments.work.id,
            viewModel.arguments.work.video.cdnUrl,
            viewModel.arguments.work.video.originUrl
        ).cdn
    }

    override fun getVideoFile(): File {
        return viewModel.arguments.work.localPath
    }

    override fun isLocalVideo(): Boolean {
        // Uses the same canDelete check that elsewhere chooses between normal playback and the
        // recovery panels.
        return presenter.canDelete()
    }

    // ===== SingleVideoPlayerFragmentDelegate =====

    override fun requestVideoFile(callback: (File) -> Unit) {
        // On Q and later the permission step completes at once; otherwise a denial arrives as an
        // error and is shown, and the download is skipped.
        requestStoragePermission { error ->
            if (error != null) {
                showError(error)
                return@requestStoragePermission
            }
            // Playback is paused before the download starts, and the player's callback only
            // receives the file after the presenter finishes.
            playVideoFragmentWrapper.fragment.pauseVideo()
            presenter.download {
                callback(it)
            }
        }
    }

    override fun requestWorkData(callback: (AlbumWorkData) -> Unit) {
        requestStoragePermission { error ->
            if (error != null) {
                showError(error)
                return@requestStoragePermission
            }
            // Same permission and pause order as requestVideoFile, but the presenter also copies
            // the result to the album and returns AlbumWorkData.
            playVideoFragmentWrapper.fragment.pauseVideo()
            presenter.downloadAndCopyToAlbum {
                callback(it)
            }
        }
    }

    override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {
    }

    override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {
        // Nothing is published when the work has no user.
        val user = viewModel.arguments.work.video.user ?: return
        UserInfoManager.notifyUser(user)
    }

    override fun onResumed(fragment: SingleVideoPlayerFragment) {

    }

    override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {
        // The player may report progress off the main thread, so the seek bar update is posted to
        // the UI thread; updateProgressBar then skips it if the view is gone.
        requireActivity().runOnUiThread {
            updateProgressBar(progress)
        }
    }

    // ===== UI 构建 =====

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(MainMineMySingleWorkFragmentBinding.inflate(inflater, container, false))
        // The menu labels are fixed when the dialog is built, so pin and public labels reflect the
        // presenter state at this moment; submitEvent rebuilds it later.
        showMoreMenu()
        // 恢复操作UI：默认隐藏所有
        bindingHolder.requireBinding().vipRecoverContainer.visibility = View.GONE
        bindingHolder.requireBinding().recoverStatusContainer.visibility = View.GONE
        // Recovery panels are only prepared when the work has no local file: VIP and SVIP users
        // get the direct recovery panel, everyone else gets the queue status from the server.
        if (!presenter.canDelete()) {
            if (AccountManager.accountData?.isVip == true || AccountManager.accountData?.isSvip == true) {
                // With no state kept from an earlier view, the state is seeded with None. Either
                // way the recoverState observer registered below delivers it, because LiveData
                // replays the current value to a new observer.
                if (viewModel.recoverState.value == null) {
                    viewModel.recoverState.value = VipRecoverState.None
                }
            } else {
                presenter.requestRecoverQueueStatus()
            }
        }
        // 事件绑定
        bindingHolder.requireBinding().queueUpRecoverButton.setOnClickListener { onQueueUpRecoverClicked(it) }   // 排队等候
        bindingHolder.requireBinding().speedUpRecoverButton.setOnClickListener { onSpeedUpRecoverClicked(it) }   // 成为会员
        bindingHolder.requireBinding().recoverStatusDeleteButton.setOnClickListener { onRecoverDeleteClicked(it) }   // 删除
        bindingHolder.requireBinding().vipRecoverButton.setOnClickListener { onVipRecoverClicked(it) }   // VIP恢复
        bindingHolder.requireBinding().vipRecoverDeleteButton.setOnClickListener { onVipRecoverDeleteClicked(it) }   // 删除
        bindingHolder.requireBinding().progressBar.onSeekListener = { view, position ->
            onProgressSeek(
                view,
                position
            )
        }   // 进度条拖拽
        bindingHolder.requireBinding().btnVote.setDebouncedClickListener { onVoteClicked(it) }   // 投票按钮
        bindingHolder.requireBinding().btnDiamond.setDebouncedClickListener { onDiamondClicked(it) }   // 钻石按钮
        bindingHolder.requireBinding().tvGiftShow.setDebouncedClickListener { onGiftShowClicked(it) }   // 礼物列表

        // A null activity also counts as edit mode, since null != 2. Only activity state 2 shows
        // the vote group.
        val inEditMode = viewModel.arguments.work.video.activity?.state != 2
        if (inEditMode) {
            bindingHolder.requireBinding().editOperationContainer.isVisible = true
            bindingHolder.requireBinding().groupVote.isVisible = false
        } else {
            bindingHolder.requireBinding().editOperationContainer.isVisible = false
            bindingHolder.requireBinding().groupVote.isVisible = true
            val ranking = viewModel.arguments.work.video.activity?.ranking
            // 初始化投票数 + 钻石数
            bindingHolder.requireBinding().tvVoteCount.setText(formatCount(ranking?.poll_amount ?: 0) + "票")
            bindingHolder.requireBinding().tvDiamondCount.setText(formatCount(ranking?.diamond_amount ?: 0))
            // 初始化排名
            val pollRanking = ranking?.poll_ranking ?: 500
            bindingHolder.requireBinding().groupRankLike.isVisible = pollRanking <= 100
            bindingHolder.requireBinding().tvRankLike.setText("$pollRanking")
            val flowerRanking = ranking?.flower_ranking ?: 500
            bindingHolder.requireBinding().groupRankFlower.isVisible = flowerRanking <= 100
            bindingHolder.requireBinding().tvRankFlower.setText("$flowerRanking")
            val diamondRanking = ranking?.diamond_ranking ?: 500
            bindingHolder.requireBinding().groupRankDiamond.isVisible = diamondRanking <= 100
            bindingHolder.requireBinding().tvRankDiamond.setText("$diamondRanking")
        }

        // 开通会员返回后自动提交恢复
        if (viewModel.loading) {
            if (AccountManager.accountData?.isVip == true) {
                viewModel.loading = false
                presenter.submitVipRecoveryTask()
            } else if (AccountManager.accountData?.isSvip == true) {
                viewModel.loading = false
                presenter.submitVipRecoveryTask()
            }
        }
        bindingHolder.requireBinding().editButton.setOnClickListener { onEditClicked(it) }   // 编辑
        bindingHolder.requireBinding().editButton.isVisible = !viewModel.arguments.work.is_faceswap
        bindingHolder.requireBinding().downloadButton.setDebouncedClickListener { onDownloadClicked(it) } // 下载
        // Night mode hides the download button and uses the WeChat handler, which also logs a stat
        // event; a channel name containing "kuaishou" shares to Kuaishou; all others share to
        // Session without logging.
        if (BaseApplication.instance.isNightMode()) {
            bindingHolder.requireBinding().shareButton.setText("分享微信")
            bindingHolder.requireBinding().shareButton.setOnClickListener { onShareWechatClicked(it) }
            // 关闭下载入口
            bindingHolder.requireBinding().downloadButton.isVisible = false
        } else if (BaseApplication.instance.channelName.contains("kuaishou")) {
            bindingHolder.requireBinding().shareButton.setText("分享快手")
            bindingHolder.requireBinding().shareButton.setOnClickListener { onShareKuaishouClicked(it) }
        } else {
            bindingHolder.requireBinding().shareButton.setText("分享微信")
            bindingHolder.requireBinding().shareButton.setOnClickListener { onShareSessionClicked(it) }
        }
        // Observers are bound to viewLifecycleOwner, so they detach with the view and are
        // registered again, with current values replayed, each time the view is created.
        viewModel.submitEvent.observe(viewLifecycleOwner) { onMoreMenuRequested(it) }   // 重建更多菜单
        viewModel.deleteEvent.observe(viewLifecycleOwner) { onCopyDialogRequested(it) }   // 复制描述弹窗
        viewModel.queueStatus.observe(viewLifecycleOwner) { onRecoverStatusChanged(it) }   // 恢复状态更新
        viewModel.progress.observe(viewLifecycleOwner) { onRecoverProgressChanged(it) }   // VIP 恢复进度
        viewModel.recoverState.observe(viewLifecycleOwner) { onVipRecoverStateChanged(it) }   // VIP 恢复状态
        viewModel.giftInfo.observe(viewLifecycleOwner) { onGiftInfoChanged(it) }   // 礼物信息

        // The best-gift request only makes sense for the vote layout, and needsInitialLoad limits
        // it to the first view of this fragment instance.
        if (!inEditMode && needsInitialLoad) {
            presenter.getBestGift(viewModel.arguments.work.video.activity?.activity_id ?: 0, viewModel.arguments.work.id)
            needsInitialLoad = false
        }


        return bindingHolder.requireBinding().root
    }

    // 更多菜单
    fun showMoreMenu() {
        // Each item receives the dialog itself through this@apply, so its handler can dismiss the
        // menu before running the action.
        val moreDialog = ListBottomDialog(this).apply {
            addItem(ListBottomDialogViewItem(if (presenter.isOnTop) "取消置顶" else "置顶") { dialog, item ->
                onPinToggleClicked(this@apply, dialog, item)
            })
            addItem(ListBottomDialogViewItem("生成视频描述") { dialog, item ->
                onGenerateDescClicked(this@apply, dialog, item)
            })
            addItem(ListBottomDialogViewItem(if (presenter.isHidden) "改为公开" else "改为私密") { dialog, item ->
                onPublicToggleClicked(this@apply, dialog, item)
            })
            // In night mode the save-to-album entry is left out, matching the hidden download
            // button.
            if (!BaseApplication.instance.isNightMode()) {
                addItem(ListBottomDialogViewItem("保存到相册") { dialog, item ->
                    onSaveToAlbumClicked(this@apply, dialog, item)
                })
            }
            addItem(ListBottomDialogViewItem("更换封面") { dialog, item ->
                onChangeCoverClicked(this@apply, dialog, item)
            })
            addItem(ListBottomDialogViewItem("修改作品名称") { dialog, item ->
                onRenameClicked(this@apply, dialog, item)
            })
            addItem(ListBottomDialogViewItem("查看素材") { dialog, item ->
                onViewMaterialsClicked(this@apply, dialog, item)
            })
            addItem(ListBottomDialogViewItem("删除") { dialog, item ->
                onDeleteClicked(this@apply, dialog, item)
            })
        }
        morePopupWindow = moreDialog
    }

    /**
     * Called on each submitEvent so the pin and public labels are rebuilt from the presenter's
     * current flags.
     */
    private fun onMoreMenuRequested(it: Unit) {
        showMoreMenu()
    }

    private fun onCopyDialogRequested(it: Unit) {
        showCopyDescDialog()
    }

    private fun onPinToggleClicked(dialog: ListBottomDialog, view: ListBottomDialog, item: ListBottomDialogViewItem) {
        dialog.dismiss()
        presenter.switchOnTopState()
    }

    private fun onGenerateDescClicked(dialog: ListBottomDialog, view: ListBottomDialog, item: ListBottomDialogViewItem) {
        dialog.dismiss()
        presenter.getShareWorkDescribe()
    }

    private fun onPublicToggleClicked(dialog: ListBottomDialog, view: ListBottomDialog, item: ListBottomDialogViewItem) {
        dialog.dismiss()
        presenter.switchHiddenState()
    }

    private fun onSaveToAlbumClicked(dialog: ListBottomDialog, view: ListBottomDialog, item: ListBottomDialogViewItem) {
        dialog.dismiss()
        requestWorkData { it ->

        }
    }

    private fun onChangeCoverClicked(dialog: ListBottomDialog, view: ListBottomDialog, item: ListBottomDialogViewItem) {
        dialog.dismiss()
        presenter.openCoverSelector()
    }

    private fun onRenameClicked(dialog: ListBottomDialog, view: ListBottomDialog, item: ListBottomDialogViewItem) {
        dialog.dismiss()
        // Prefills the dialog with the cached name, or the video name when the cache has none for
        // this id.
        val currentTitle = MyWorkManager.getCache(viewModel.arguments.tabIndex)
            .getNameOrDefault(viewModel.arguments.work.id, viewModel.arguments.work.video.name)
        EditNameDialog(this, currentTitle) { dialog, it ->
            if (it.isEmpty()) {
                showToast("请输入作品名称")
                return@EditNameDialog
            }
            dialog.dismiss()
            // The rename runs inside the presenter's loading wrapper, and the success toast is
            // shown after updateWorkName returns.
            presenter.launchWithLoading {
                MyWorkManager.getCache(viewModel.arguments.tabIndex)
                    .updateWorkName(viewModel.arguments.work.id, it)
                showToast("修改成功")
            }
        }.focusEditText()
    }

    private fun onViewMaterialsClicked(dialog: ListBottomDialog, view: ListBottomDialog, item: ListBottomDialogViewItem) {
        dialog.dismiss()
        SceneManager.openScene(
            navigator,
            viewModel.arguments.work.id,
            viewModel.arguments.work.video.name,
            viewModel.arguments.work.video.coverUrl,
            viewModel.arguments.work.video.user
        )
    }

    private fun onDeleteClicked(dialog: ListBottomDialog, view: ListBottomDialog, item: ListBottomDialogViewItem) {
        dialog.dismiss()
        // Works attached to an activity get the dedicated WorkDeleteDialog; others get the plain
        // confirm dialog. Both paths end in presenter.delete.
        if (viewModel.arguments.work.video.activity != null) {
            XPopup.Builder(requireContext()).asCustom(WorkDeleteDialog(requireContext()) { deleteWorkCallback() }).show()
        } else {
            showDeleteConfirm {
                presenter.delete()
            }
        }
    }

    private fun deleteWorkCallback() {
        presenter.delete()
    }


    private fun onRecoverStatusChanged(it: RecoverQueueStatusResponse) {
        showRecoverStatus(it)
    }

    private fun onRecoverProgressChanged(it: Double) {
        bindingHolder.requireBinding().vipRecoverBarLoadingView.progress = it
    }

    private fun onVipRecoverStateChanged(it: VipRecoverState) {
        updateVipRecoverState(it)
    }

    private fun updateProgressBar(progress: Double) {
        if (bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().progressBar.progress = progress
        }
    }

    private fun onProgressSeek(view: View, position: Double) {
        playVideoFragmentWrapper.fragment.seekToProgress(position)
    }

    // ===== Gift =====

    private fun onGiftInfoChanged(it: WorkGiftInfo?) {
        // After the animation is started the value is reset to null, so a later view recreation
        // does not replay the same gift; the null itself is ignored here.
        if (it == null) return
        it.gift_svga_url?.let { loadGiftSvga(it) }
        viewModel.giftInfo.postValue(null)
    }

    private fun getSvgaParser(): SVGAParser = svgaParserLazy.value

    private fun loadGiftSvga(url: String) {
        // Decoding completes asynchronously, so both callbacks check that the view still exists
        // before touching the SVGA view; decode errors are ignored.
        getSvgaParser().decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (!bindingHolder.hasBinding()) return
                bindingHolder.requireBinding().giftSvgaView.setVideoItem(videoItem)
                // stepToFrame(0, true) begins the animation at the first frame.
                bindingHolder.requireBinding().giftSvgaView.stepToFrame(0, true)
                bindingHolder.requireBinding().giftSvgaView.visibility = View.VISIBLE
            }
            override fun onError() {}
        }, object : SVGAParser.PlayCallback {
            override fun onPlay(file: List<File>) {
                if (!bindingHolder.hasBinding()) return
                bindingHolder.requireBinding().giftSvgaView.visibility = View.VISIBLE
            }
        })
    }

    // ===== 权限 =====

    private fun requestStoragePermission(callback: (Throwable?) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback(null)
            return
        }
        // The permission is requested through the screen activity. If the fragment is detached or
        // its view gone when the answer comes, nothing is called back.
        requireScreenActivity().requestPermissions(
            listOf(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance)),
            false
        ) { state ->
            if (context == null || !bindingHolder.hasBinding()) return@requestPermissions
            when (state) {
                PermissionState.Granted -> callback(null)
                // NotRequest shows the storage dialog and does not call the callback, so the
                // pending download does not start.
                PermissionState.NotRequest -> PermissionUtils.showStorageDialog(this)
                else -> callback(BusinessException("下载、保存作品需要获取到读写存储权限"))
            }
        }
    }

    // ===== Recover & Share =====

    private fun onQueueUpRecoverClicked(view: View) {
        // A remaining count of 0 blocks queueing with a toast; a missing status compares as null,
        // not 0, and still enqueues.
        if (viewModel.queueStatus.value?.remain_recover_amount == 0) {
            showToast("今日恢复次数已满")
        } else {
            presenter.enqueueRecovery()
        }
    }

    private fun onSpeedUpRecoverClicked(view: View) {
        // Marks that recovery should be submitted automatically when the view is rebuilt after the
        // user returns from the membership flow.
        viewModel.loading = true
        UserInfoManager.notifyNavigator(navigator, "恢复作品")
    }

    private fun onDownloadClicked(view: View) {
        requestWorkData { it ->

        }
    }

    private fun onShareWechatClicked(view: View) {
        val user = viewModel.arguments.work.video.user ?: return
        playVideoFragmentWrapper.fragment.shareToScene(user, ShareScene.Session)
        StatUtils.trackEvent("gallery_share_wechat")
    }

    private fun onShareKuaishouClicked(view: View) {
        val user = viewModel.arguments.work.video.user ?: return
        playVideoFragmentWrapper.fragment.shareToScene(user, ShareScene.Kuaishou)
    }

    private fun onShareSessionClicked(view: View) {
        val user = viewModel.arguments.work.video.user ?: return
        playVideoFragmentWrapper.fragment.shareToScene(user, ShareScene.Session)
    }

    private fun onRecoverDeleteClicked(view: View) {
        showDeleteConfirm {
            presenter.delete()
        }
    }

    private fun onVipRecoverClicked(view: View) {
        presenter.submitVipRecoveryTask()
    }

    private fun onVipRecoverDeleteClicked(view: View) {
        showDeleteConfirm {
            presenter.delete()
        }
    }

    // ===== Share & Vote & Gift Buy =====

    private fun onVoteClicked(view: View) {
        presenter.voteWork {
            onVoteIncremented()
        }
    }

    private fun onVoteIncremented() {
        val activity = viewModel.arguments.work.video.activity
        // The new count is written back into the arguments' ranking object, so a recreated view
        // reads it; if activity or ranking is null the label still shows 1 but nothing is stored.
        // Example: 9 votes become 10, shown as "10票".
        var poll = (activity?.ranking?.poll_amount ?: 0) + 1
        activity?.ranking?.poll_amount = poll
        bindingHolder.requireBinding().tvVoteCount.setText("${formatCount(poll)}票")
    }

    private fun onDiamondClicked(view: View) {
        showGiftDialog()
    }

    private fun onGiftShowClicked(view: View) {
        openGiftList()
    }

    private fun onEditClicked(view: View) {
        presenter.launchWithLoading {
            val model = CopyWorkParam(viewModel.arguments.work.id, true)
            // The coroutine resumes exactly once: with the decoded result, with null when the
            // action returns null or an undecodable string, or with null when getModule returns
            // null, since apply yields the non-null module otherwise.
            suspendCoroutine<BooleanActionResult?> { continuation ->
                (BaseApplication.instance.getModule("solrozo"))?.apply {
                    ActionRouter.runAsyncAction(
                        buildPagePath("/create/work/copy"),
                        model.toJsonString(),
                        false,
                        false,
                        false,
                    ) {
                        val result: BooleanActionResult? = if (it == null) null else try {
                            jsonInstance().decodeFromString(BooleanActionResult.serializer().nullable, it)
                        } catch (t: Throwable) {
                            null
                        }
                        continuation.resume(result)
                    }
                } ?: continuation.resume(null)
            }
        }
    }

    private fun showGiftDialog() {
        // The three callbacks toggle the loading indicator, open the diamond purchase page, and
        // play the sent gift while adding its cost to the total.
        val dialog = GiftBottomDialog(
            { show -> onGiftDialogResult(show) },
            { openBuyDiamond() },
            { url, cost -> onGiftSent(url, cost) }
        )
        // activityId falls back to 0 when the work has no activity.
        dialog.arguments = bundleOf(
            "workId" to viewModel.arguments.work.id,
            "activityId" to (viewModel.arguments.work.video.activity?.activity_id ?: 0)
        )
        dialog.show(childFragmentManager, GiftBottomDialog::class.simpleName)
    }

    private fun onGiftDialogResult(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }

    private fun openBuyDiamond() {
        PageNavigator.startScreenIn(navigator, BuyDiamondFragment::class.java, BuyDiamondArguments(false))
    }

    private fun onGiftSent(url: String, cost: Int) {
        loadGiftSvga(url)
        // Like votes, the total is stored back into the arguments; for example 120 diamonds plus a
        // 30-diamond gift gives 150.
        val newTotal = (viewModel.arguments.work.video.activity?.ranking?.diamond_amount ?: 0) + cost
        viewModel.arguments.work.video.activity?.ranking?.diamond_amount = newTotal
        bindingHolder.requireBinding().tvDiamondCount.setText(formatCount(newTotal))
    }

    private fun openGiftList() {
        val activity = viewModel.arguments.work.video.activity ?: return
        // The last argument uses the same state != 2 test that selects edit mode in
        // onCreateContentView.
        MyAllGiftListActivity.start(requireContext(), activity.activity_id, viewModel.arguments.work.id, activity.state != 2)
    }

    @SuppressLint("SetTextI18n")
    fun showRecoverStatus(it: RecoverQueueStatusResponse) {
        // This runs each time the status LiveData delivers, including replays on view recreation,
        // so the toast can repeat.
        if (it.remain_recover_amount == 0) {
            showToast("今日恢复次数已满")
        }
        bindingHolder.requireBinding().recoverStatusContainer.visibility = View.VISIBLE
        // Parsed with Html.fromHtml so the numbers appear in red; for example max 3, sequence 12
        // and remaining 5 render as "3个", "12个" and "5小时" highlighted.
        val desc1 = "· 每天最多恢复<font color='#FF0000'>${it.max_recover_amount}个</font>作品(会员无限制)"
        val desc2 = "· 前面还有<font color='#FF0000'>${it.sequence}个</font>作品排队，需等待<font color='#FF0000'>${it.remaining}小时</font>"
        val desc3 = "· 提速需购买<font color='#FF0000'>会员</font>"
        bindingHolder.requireBinding().recoverStatusDescLine1.setText(Html.fromHtml(desc1, Html.FROM_HTML_MODE_LEGACY))
        bindingHolder.requireBinding().recoverStatusDescLine2.setText(Html.fromHtml(desc2, Html.FROM_HTML_MODE_LEGACY))
        bindingHolder.requireBinding().recoverStatusDescLine3.setText(Html.fromHtml(desc3, Html.FROM_HTML_MODE_LEGACY))
        // Statuses other than NotStarted and Recovering leave the title lines and queue button
        // unchanged.
        if (it.status == RecoverStatus.NotStarted.index) {
            bindingHolder.requireBinding().recoverStatusTitleLine1.setText("您手机上的作品文件已被您删除")
            bindingHolder.requireBinding().recoverStatusTitleLine2.visibility = View.VISIBLE
            bindingHolder.requireBinding().recoverStatusTitleLine2.setText("恢复需要排队等候～")
            bindingHolder.requireBinding().queueUpRecoverButton.visibility = View.VISIBLE
        } else if (it.status == RecoverStatus.Recovering.index) {
            bindingHolder.requireBinding().recoverStatusTitleLine1.setText("正在排队恢复中...")
            bindingHolder.requireBinding().recoverStatusTitleLine2.visibility = View.GONE
            bindingHolder.requireBinding().queueUpRecoverButton.visibility = View.GONE
        }
    }

    fun updateVipRecoverState(it: VipRecoverState) {
        when (it) {
            VipRecoverState.None -> {
                // 初始状态，显示恢复容器，隐藏进度
                bindingHolder.requireBinding().vipRecoverContainer.visibility = View.VISIBLE
                bindingHolder.requireBinding().vipRecoverBarLoadingView.visibility = View.GONE
                bindingHolder.requireBinding().vipRecoverContentContainer.visibility = View.GONE
            }
            VipRecoverState.SubmitSuccess -> {
                // 提交成功，显示进度条，延迟1秒后开始查询进度
                bindingHolder.requireBinding().vipRecoverContainer.visibility = View.VISIBLE
                bindingHolder.requireBinding().vipRecoverBarLoadingView.visibility = View.VISIBLE
                bindingHolder.requireBinding().vipRecoverContentContainer.visibility = View.GONE
                // The query is launched in viewModelScope after a one-second delay, so it still
                // runs if the view is destroyed meanwhile and is cancelled only when the view
                // model is cleared.
                viewModel.viewModelScope.launch {
                    delay(1000)
                    presenter.queryVipRecoveryProgress()
                }
            }
            VipRecoverState.Progress -> {
                // 进度更新中
                bindingHolder.requireBinding().vipRecoverContainer.visibility = View.VISIBLE
                bindingHolder.requireBinding().vipRecoverBarLoadingView.visibility = View.VISIBLE
                bindingHolder.requireBinding().vipRecoverContentContainer.visibility = View.GONE
            }
            VipRecoverState.Success -> {
                // 恢复成功，隐藏恢复容器并开始播放
                bindingHolder.requireBinding().vipRecoverContainer.visibility = View.GONE
                // The activity's loading indicator is switched off, then playback starts, other
                // listeners learn the work id, and the origin video is queued for download.
                EventBus.getDefault().post(MainActivityLoadingEvent(false))
                playVideoFragmentWrapper.fragment.playVideo()
                EventBus.getDefault().post(WorkRecoverSuccessEvent(viewModel.arguments.work.id))
                WorkManager.enqueueDownload(viewModel.arguments.work.video.originUrl)
            }
            VipRecoverState.Failed -> {
                // 恢复失败，显示错误提示
                bindingHolder.requireBinding().vipRecoverContainer.visibility = View.VISIBLE
                bindingHolder.requireBinding().vipRecoverBarLoadingView.visibility = View.GONE
                bindingHolder.requireBinding().vipRecoverContentContainer.visibility = View.GONE
                showToast("出错了，请稍后再试")
                EventBus.getDefault().post(MainActivityLoadingEvent(false))
            }
        }
    }

    // ===== 生命周期 =====

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragment.arguments supplies the JSON; the local val declared next shadows it for the
        // rest of the method.
        val json = arguments?.getString("FRAGMENT_JSON_PARAM_KEY") ?: "{}"
        val arguments = jsonInstance().decodeFromString(MySingleWorkArguments.serializer(), json)
        // The player gets the work's video, the share type and the homepage HTTP DNS setting, and
        // onPlayerReady makes this fragment its delegate and data source.
        playVideoFragmentWrapper = ChildFragmentWrapper(
            this@MySingleWorkFragment,
            R.id.fragment_container,
            SingleVideoPlayerFragment::class.java,
            SingleVideoPlayerArguments(
                arguments.work.video,
                ShareType.All,
                false,
                false,
                true,
                ConfigManager.getBaseConfig().http_dns_user_homepage
            ).toJsonString()
        ) { fragment ->
            onPlayerReady(fragment)
        }
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events also reach this fragment while
        // its view is destroyed.
        EventBus.getDefault().register(this)
    }

    private fun onPlayerReady(it: SingleVideoPlayerFragment) {
        it.delegate = this
        it.dataSource = this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoreButtonClickedEvent(event: WorkMoreButtonClickedEvent) {
        // Only the page whose tag and position match shows its menu; other pages ignore the event.
        if (fragmentTag.contains(event.tag) && event.position == viewModel.arguments.position) {
            morePopupWindow.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkViewPagerSelectEvent(event: WorkViewPagerSelectEvent) {
        if (!fragmentTag.contains(event.tag)) return
        if (event.position == viewModel.arguments.position) {
            // The selected page with a local file starts playing; a page still recovering shows
            // progress and polls; a VIP or SVIP user submits recovery; other users keep the queue
            // panel.
            if (presenter.canDelete()) {
                playVideoFragmentWrapper.fragment.markPlayStarted()
                playVideoFragmentWrapper.fragment.resumeFromBackground()
            } else if (viewModel.arguments.work.isRecovering) {
                viewModel.recoverState.postValue(VipRecoverState.Progress)
                presenter.queryVipRecoveryProgress()
            } else if (AccountManager.accountData?.isVip == true || AccountManager.accountData?.isSvip == true) {
                presenter.submitVipRecoveryTask()
            }
        } else {
            // Every other page with the same tag releases its player and reports how long it
            // played.
            playVideoFragmentWrapper.fragment.destroyPlayer()
            playVideoFragmentWrapper.fragment.reportPlayDuration()
        }
    }

    override fun onPause() {
        super.onPause()
        // The screen is kept on only between onResume and onPause.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        // 回到前台时恢复播放
        playVideoFragmentWrapper.fragment.resumeFromBackground()
    }

    override fun onStop() {
        super.onStop()
        playVideoFragmentWrapper.fragment.pauseVideo()
    }

    /**
     * The callback is only called on OK, always with null; cancel just dismisses.
     */
    fun showDeleteConfirm(callback: (Throwable?) -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.title = "提示"
        builder.content = "确定删除当前作品么？"
        builder.okText = "确定"
        builder.onOkClick = { dialog -> onDeleteConfirmed(callback, dialog) }
        builder.cancelText = "取消"
        builder.onCancelClick = { dialog -> onSimpleDialogConfirm(dialog) }
        builder.build().show()
    }

    private fun onDeleteConfirmed(callback: (Throwable?) -> Unit, dialog: AlertDialog) {
        dialog.dismiss()
        callback(null)
    }

    private fun onSimpleDialogConfirm(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * Shown when deleteEvent fires; it only confirms the description was copied and has a single
     * OK button.
     */
    fun showCopyDescDialog() {
        val builder = AlertDialog.Builder(this)
        builder.title = "提示"
        builder.content = "视频描述已经复制到剪贴板，可以粘贴去分享。"
        builder.okText = "确定"
        builder.onOkClick = { dialog -> onInfoDialogConfirm(dialog) }
        builder.build().show()
    }

    private fun onInfoDialogConfirm(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
