/*
 * Runs the app's front (home) screen. It plays a muted, looping background video, shows a VIP
 * badge, a banner carousel, a list of processing works, feature entry points that depend on login
 * and config, and an unread-message dot. Data comes in through the view model's LiveData, which is
 * observed here. Presenter loads are started when the view is created, on resume, when the
 * fragment is shown again, and on ProcessWorkEvent. The fragment is registered on the EventBus
 * from onCreate to onDestroy, while the binding, video view and observers live only from
 * onCreateContentView to onDestroyView.
 */
package tv.solrozo.modules.main.front

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import com.zhpan.bannerview.BaseBannerAdapter
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.ProcessWorkEvent
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabChangeEvent
import tv.solrozo.components.ui.video.player.DefaultVideoListScope
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.buy.BuyVipArguments
import tv.solrozo.modules.main.buy.BuyVipFragment
import tv.solrozo.modules.main.chat.ChatFragment
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.MessageUnreadCountChangeEvent
import tv.solrozo.modules.main.components.work.DefaultPlayableWorkListScopedData
import tv.solrozo.modules.main.components.work.GetWorkInfoRequest
import tv.solrozo.modules.main.components.work.GetWorkInfoResponse
import tv.solrozo.modules.main.databinding.MainFrontFragmentBinding
import tv.solrozo.modules.main.mine.MySingleWorkFragment

/**
 * Screen with no arguments; most logic is wiring between view clicks, LiveData observers, EventBus
 * events and global managers such as AccountManager and ConfigManager.
 */
class FrontFragment : NoneArgumentsScreenFragment<FrontViewModel, FrontPresenter>() {
    /**
     * Holds the binding of the current view only; methods that can run without a view check
     * hasBinding first.
     */
    private val bindingHolder = ViewBindingHolder<MainFrontFragmentBinding>(this)
    /**
     * Created once per fragment and set on rvWork each time a view is created; item taps go to
     * onItemClick.
     */
    private val workAdapter = ProcessWorkAdapter(::onItemClick)
    private val bannerAdapter = BannerAdapter()
    /**
     * Expiry dates use the year.month.day pattern with the default locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")
    /**
     * Non-null only between onCreateContentView and onDestroyView, so the lifecycle callbacks use
     * safe calls and do nothing outside that window.
     */
    private var videoView: VideoView? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set here before any requireBinding call below.
        bindingHolder.setBinding(MainFrontFragmentBinding.inflate(layoutInflater, container, false))

        // 初始化视频播放器
        val uri = Uri.parse("android.resource://${requireContext().applicationContext.packageName}/${R.raw.front_bg}")
        // Built with the application context, not the fragment's context, and pointed at the raw
        // resource through an android.resource URI.
        videoView = VideoView(requireContext().applicationContext).apply {
            setVideoURI(uri)
            // Playback begins only once the player is prepared; setupLoopingVideo then mutes it,
            // starts it and turns on looping.
            setOnPreparedListener { mediaPlayer ->
                setupLoopingVideo(mediaPlayer)
            }
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not call a completion listener.
            setOnErrorListener { _, _, _ ->
                // 忽略播放错误
                true
            }
            setBackgroundColor(Color.TRANSPARENT)
        }
        // Clears anything left in the container first, so at most one video view is attached.
        bindingHolder.requireBinding().videoViewContainer.removeAllViews()
        bindingHolder.requireBinding().videoViewContainer.addView(
            videoView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Runs after the binding is set because it calls requireBinding.
        updateVipBadge()
        bindingHolder.requireBinding().vipButton.setDebouncedClickListener(this::onVipButtonClick)
        bindingHolder.requireBinding().ivMessage.setDebouncedClickListener(this::onMessageClick)
        bindingHolder.requireBinding().layoutCreate.setDebouncedClickListener(this::onCreateClick)

        // 高级功能点击事件
        bindingHolder.requireBinding().imageFakeFace.setDebouncedClickListener(this::onFaceSwapClick)
        // Label taps use a plain listener but forward through performClick to the image, so the
        // image's debounced listener does the actual work.
        bindingHolder.requireBinding().labelFakeFace.setOnClickListener(this::onFakeFaceLabelClick)

        // 高级功能字幕点击事件
        bindingHolder.requireBinding().imageProSubtitle.setDebouncedClickListener(this::onSubtitleClick)
        bindingHolder.requireBinding().labelProSubtitle.setOnClickListener(this::onSubtitleLabelClick)

        // ai封面生成点击事件
        bindingHolder.requireBinding().imageAiCover.setDebouncedClickListener(this::onAiCoverClick)
        bindingHolder.requireBinding().labelAiCover.setOnClickListener(this::onAiCoverLabelClick)

        // 素材工厂点击事件
        bindingHolder.requireBinding().imageMaterial.setDebouncedClickListener(this::onMaterialClick)
        bindingHolder.requireBinding().labelMaterial.setOnClickListener(this::onMaterialLabelClick)
        bindingHolder.requireBinding().rvWork.adapter = workAdapter

        bindingHolder.requireBinding().activityBanner.apply {
            setIndicatorVisibility(View.GONE)
            // The cast only matches the declared parameter type; generic types are not checked at
            // runtime.
            setAdapter(bannerAdapter as BaseBannerAdapter<Any>)
            // Ties the banner to the view's lifecycle, not the fragment's, which outlives the
            // view.
            setLifecycleRegistry(this@FrontFragment.viewLifecycleOwner.lifecycle)
            setOnPageClickListener { view, index ->
                val bannerInfo = viewModel.banners.value?.get(index) ?: return@setOnPageClickListener
                onBannerClick(bannerInfo)
            }
            // Builds the pager with no pages; the data arrives later through create(banners) in
            // onBannerListChanged.
            create()
        }

        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView together with
        // the binding they write to.
        viewModel.processWorks.observe(viewLifecycleOwner, this::onWorkListChanged)
        viewModel.banners.observe(viewLifecycleOwner, this::onBannerListChanged)

        // 从配置中获取高级功能配置
        MainModule.config.high_functions?.let { highFunctions ->
            // 更新换脸功能名称
            highFunctions.faceswap?.name?.let { if (it.isNotBlank()) bindingHolder.requireBinding().labelFakeFace.text = it }
            // 更新字幕功能名称
            highFunctions.subtitle?.name?.let { if (it.isNotBlank()) bindingHolder.requireBinding().labelProSubtitle.text = it }
        }

        // selectedIndex carries the unread message count here. It is seeded from MessageManager
        // and later updated by MessageUnreadCountChangeEvent. postValue delivers later on the main
        // thread, so the observer above sees the seed.
        viewModel.selectedIndex.observe(viewLifecycleOwner, this::onUnreadCountChanged)
        viewModel.selectedIndex.postValue(MessageManager.messageData.unreadCount)

        // Banners are requested once per view creation; works are reloaded on every resume and
        // every time the fragment is shown.
        presenter.getBannerInfo()
        updateFeatureVisibility()
        return bindingHolder.requireBinding().root
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events can arrive while no view exists; both subscribers only touch the presenter or the
        // view model, never the binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Cleanup happens before super.onDestroyView, while requireBinding still returns the binding.
     */
    override fun onDestroyView() {
        // 清理VideoView资源
        bindingHolder.requireBinding().videoViewContainer.removeAllViews()
        videoView?.apply {
            stopPlayback()
            setOnPreparedListener(null)
            setOnCompletionListener(null)
        }
        videoView = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceCloneEvent(event: ProcessWorkEvent) {
        presenter.loadProcessWork()
    }

    /**
     * Show and hide transactions do not pause or resume the fragment, so video playback and
     * reloads are handled here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            videoView?.pause()
        } else {
            videoView?.start()
        }
        if (!hidden) {
            presenter.loadProcessWork()
        }
        updateFeatureVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageUnreadCountChange(event: MessageUnreadCountChangeEvent) {
        viewModel.selectedIndex.postValue(event.unreadCount)
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is still resumed along with its activity, so the video starts only
        // when the fragment is visible.
        if (!isHidden) {
            videoView?.start()
        }
        presenter.loadProcessWork()
        updateFeatureVisibility()
    }

    /**
     * 更新高级功能的显示状态
     */
    private fun updateFeatureVisibility() {
        // Can be called from onHiddenChanged or onResume when no view exists, hence the binding
        // check.
        if (bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().groupSubtitle.visibility = View.VISIBLE
            bindingHolder.requireBinding().labelProFunc.visibility = View.VISIBLE

            // 审核模式下隐藏换脸功能
            val showFakeFace = !ConfigManager.baseConfig.is_review_mode && 
                    MainModule.config.is_show_faceswap &&
                    AccountManager.isLoggedIn
            bindingHolder.requireBinding().groupFakeFace.visibility = if (showFakeFace) View.VISIBLE else View.GONE
            
            // 素材工厂根据配置显示/隐藏
            val showMaterialFactory = isMaterialFactoryEnabled()
            bindingHolder.requireBinding().imageMaterial.visibility = if (showMaterialFactory) View.VISIBLE else View.GONE
            bindingHolder.requireBinding().labelMaterial.visibility = if (showMaterialFactory) View.VISIBLE else View.GONE
            
            // 如果不显示换脸功能，重新获取配置
            if (!showFakeFace) {
                // While face swap is hidden, each call starts a config fetch. onMainModuleLoaded
                // may then reveal it.
                ConfigManager.fetchConfigWithCache { success ->
                    onMainModuleLoaded(success)
                }
            }
        }
    }

    private fun onMainModuleLoaded(success: Boolean) {
        // The success flag is not consulted; the stored config is read whatever the result, and
        // nothing changes if it has no "main" module.
        val info = ConfigManager.getConfig().modules["main"]?.jsonObject
        if (info != null) {
            MainModule.loadConfig(info)
            // This recomputation uses review mode, is_show_faceswap and the login condition, as in
            // updateFeatureVisibility.
            val showFakeFace = !ConfigManager.baseConfig.is_review_mode && MainModule.config.is_show_faceswap &&
                    AccountManager.isLoggedIn
            if (bindingHolder.hasBinding()) {
                // Posting runs the update on the view's message queue, whatever thread the fetch
                // callback came on.
                bindingHolder.requireBinding().groupFakeFace.post { updateFakeFaceVisibility(showFakeFace) }
            }
        }
    }

    private fun updateFakeFaceVisibility(visible: Boolean) {
        if (bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().groupFakeFace.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun onVipButtonClick(view: View) {
        // 检查登录状态
        if (!AccountManager.isLoggedIn) {
            // Not logged in: asks the login manager if there is one; the result only refreshes the
            // badge, so the user must tap again to continue.
            BaseApplication.loginManager?.checkLoginState { success ->
                onVipLoginResult(success)
            }
            return
        }
        
        // 既不是VIP也不是SVIP时传1，否则传0
        val isNotOpened = AccountManager.accountData?.isSvip != true && AccountManager.accountData?.isVip != true
        PageNavigator.startScreenIn(navigator,
            BuyVipFragment::class.java,
            BuyVipArguments(source = "首页", tabIndex = if (isNotOpened) 1 else 0)
        )
    }
    
    private fun onVipLoginResult(success: Boolean) {
        updateVipBadge()
    }

    private fun onMessageClick(view: View) {
        PageNavigator.startScreenIn(navigator,
            ChatFragment::class.java
        )
    }

    private fun onCreateClick(view: View) {
        // 检查登录状态
        if (!AccountManager.isLoggedIn) {
            BaseApplication.loginManager?.checkLoginState { success ->
                onCreateLoginResult(success)
            }
            return
        }
        
        // Opens the page by route after login and records the click with source "front".
        PageNavigator.navigateToPage("solrozo", "mv/choose_song")
        StatUtils.trackEvent("make_click", mapOf("source" to "front"))
    }
    
    private fun onCreateLoginResult(success: Boolean) {
        updateVipBadge()
    }

    private fun onFaceSwapClick(view: View) {
        // 检查登录状态
        if (!AccountManager.isLoggedIn) {
            BaseApplication.loginManager?.checkLoginState { success ->
                onFaceSwapLoginResult(success)
            }
            return
        }
        
        PageNavigator.navigateToPage("solrozo", "face/material")
        StatUtils.trackEvent("face_swap_click")
    }
    
    private fun onFaceSwapLoginResult(success: Boolean) {
        updateVipBadge()
    }

    private fun onFakeFaceLabelClick(view: View) {
        // 触发换脸按钮点击
        bindingHolder.requireBinding().imageFakeFace.performClick()
    }

    private fun onSubtitleClick(view: View) {
        // 检查登录状态
        if (!AccountManager.isLoggedIn) {
            BaseApplication.loginManager?.checkLoginState { success ->
                onSubtitleLoginResult(success)
            }
            return
        }

        // 打开字幕页面（不要求vip）
        PageNavigator.navigateToPage("solrozo", "subtitle/choose_work")
        StatUtils.trackEvent("pro_subtitle_click")
    }

    private fun onSubtitleLoginResult(success: Boolean) {
        updateVipBadge()
    }

    private fun onSubtitleLabelClick(view: View) {
        // 触发字幕按钮点击
        bindingHolder.requireBinding().imageProSubtitle.performClick()
    }

    /**
     * When logged in, nothing happens; when logged out, only the login prompt is shown.
     */
    private fun onAiCoverClick(view: View) {
        // 未登录时先登录，已登录时不做处理
        if (!AccountManager.isLoggedIn) {
            BaseApplication.loginManager?.checkLoginState { success ->
                onAiCoverLoginResult(success)
            }
            return
        }
    }

    private fun onAiCoverLoginResult(success: Boolean) {
        updateVipBadge()
    }

    private fun onAiCoverLabelClick(view: View) {
        // 触发AI封面按钮点击
        bindingHolder.requireBinding().imageAiCover.performClick()
    }

    private fun onMaterialClick(view: View) {
        if (!AccountManager.isLoggedIn) {
            BaseApplication.loginManager?.checkLoginState { success ->
                onMaterialLoginResult(success)
            }
            return
        }

        // The flag is checked again at click time, since config can change after the visibility
        // was set.
        if (isMaterialFactoryEnabled()) {
            PageNavigator.navigateToPage("solrozo", "create/material")
            StatUtils.trackEvent("material_factory_click")
        }
    }

    private fun onMaterialLoginResult(success: Boolean) {
        updateVipBadge()
    }

    private fun onMaterialLabelClick(view: View) {
        // 触发素材工厂按钮点击
        bindingHolder.requireBinding().imageMaterial.performClick()
    }

    /**
     * Only states 3 and 2 are handled; taps on items in any other state do nothing.
     */
    private fun onItemClick(work: ProcessWork) {
        // 根据任务状态处理点击
        when (work.state) {
            3 /* 失败 */ -> {
                FaceSwapFailDialog(this, work, object : IFaceSwapFailOperator {
                    override fun onRetry(work: ProcessWork) {
                        // Retry and delete both reload the list once the presenter calls back.
                        presenter.retryProcessWork(work) {
                            presenter.loadProcessWork()
                        }
                    }

                    override fun onDelete(work: ProcessWork) {
                        presenter.deleteProcessWork(work) {
                            presenter.loadProcessWork()
                        }
                    }
                }).show()
            }

            2 /* 成功 */ -> {
                when (work.type) {
                    // type == 3：切换到“我的”标签页
                    3 -> {
                        switchToMineTab(work)
                    }
                    // 其他类型：播放该作品
                    else -> {
                        showWork(work)
                    }
                }
            }
        }
    }

    /**
     * An empty list hides the RecyclerView and shows the no-data group; the adapter gets the list
     * either way.
     */
    private fun onWorkListChanged(works: List<ProcessWork>) {
        if (works.isEmpty()) {
            bindingHolder.requireBinding().rvWork.visibility = View.GONE
            bindingHolder.requireBinding().groupNoData.visibility = View.VISIBLE
        } else {
            bindingHolder.requireBinding().rvWork.visibility = View.VISIBLE
            bindingHolder.requireBinding().groupNoData.visibility = View.GONE
        }
        workAdapter.setWorks(works)
    }

    private fun onBannerListChanged(banners: List<BannerItem>) {
        bindingHolder.requireBinding().activityBanner.visibility =
            if (banners.isEmpty()) View.GONE else View.VISIBLE
        // create(banners) replaces the pager's data each time the LiveData changes.
        bindingHolder.requireBinding().activityBanner.create(banners)
    }

    private fun onUnreadCountChanged(unreadCount: Int) {
        updateDotVisibility(unreadCount)
    }

    private fun updateDotVisibility(unreadCount: Int) {
        // Any non-zero count, negative ones included, shows the dot.
        bindingHolder.requireBinding().ivDotView.visibility =
            if (unreadCount == 0) View.GONE else View.VISIBLE
    }

    private fun switchToMineTab(work: ProcessWork) {
        // Posted on the default bus; the third argument is passed through as is.
        EventBus.getDefault().post(MainTabChangeEvent(MainTab.Mine, 3))
    }

    private fun showLoadingDialog() {
        showLoading()
    }

    private fun hideLoadingDialog() {
        hideLoading()
    }

    /**
     * Launched in viewModelScope. A null work_id just shows and hides the loading dialog. Any
     * failure is swallowed, and finally always hides the dialog.
     */
    private fun showWork(work: ProcessWork) {
        // 点击后在视频列表显示该视频
        viewModel.viewModelScope.launch {
            // 显示加载弹框
            showLoadingDialog()
            try {
                work.work_id?.let { workId ->
                    // 先请求作品信息
                    val request = GetWorkInfoRequest(
                        workId,
                    )
                    val resp = NetworkManager.request(request, GetWorkInfoResponse::class)
                    val data = resp.data
                    val scopedDataStoreManager = getScopedDataStoreManager()
                    val videoData =
                        scopedDataStoreManager.getOrCreate(scopedDataStoreManager.scopeIdManager.getOrCreateScopeId(DefaultVideoListScope::class.java), DefaultPlayableWorkListScopedData::class.java)
                    // The list holds exactly this one work, so the start index 0 below points at
                    // it.
                    videoData.videoData = listOf(data.scene.toPlayableWork(data.user, 0))
                    // 刷新
                    videoData.reload {
                        // The player opens only after reload calls back, so it sees the new
                        // single-item list.
                        PageNavigator.openFragmentIn(navigator,
                        VideoPlayerViewPagerFragment::class.java,
                        VideoPlayerViewPagerArguments(
                            DefaultVideoListScope::class.qualifiedName!!,
                            DefaultPlayableWorkListScopedData::class.qualifiedName!!,
                            MySingleWorkFragment::class.qualifiedName!!,
                            0,
                        ),
                        addToStack = true
                    ) { fragment ->
                        fragment.delegate = (object : VideoPlayerViewPagerFragmentDelegate {
                            // Every item in the pager counts as playable.
                            override fun isItemPlayable(index: Int): Boolean {
                                return true
                            }
                        })
                    }
                    }
                }
            } catch (_: Throwable) {

            } finally {
                // 隐藏加载弹框
                hideLoadingDialog()
            }
        }
    }

    /**
     * Called back by ActionRouter. True shows the loading dialog and false hides it; the launch
     * moves the work onto the view model's scope.
     */
    private fun onBannerActionResult(success: Boolean) {
        viewModel.viewModelScope.launch {
            if (success) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
    }

    private fun isMaterialFactoryEnabled(): Boolean {
        // Only the exact value "1" after trimming enables the factory; a missing key or any other
        // value disables it.
        val isShow = ConfigManager.getConfigValue("material_factory")?.trim()
        return isShow == "1"
    }
    
    /**
     * 设置循环播放逻辑
     * - 静音播放
     */
    private fun setupLoopingVideo(player: MediaPlayer) {
        // 静音播放
        player.setVolume(0f, 0f)
        // 开始播放
        player.start()
        // Looping is set on the player after start, in the prepared callback.
        player.setLooping(true)
    }

    private fun updateVipBadge() {
        val account = AccountManager.accountData
        // No account, or neither VIP nor SVIP, shows the open label at 16sp; otherwise the text is
        // 14sp and shows the expiry.
        if (account == null || (!account.isVip && !account.isSvip)) {
            bindingHolder.requireBinding().imageVip.setImageResource(R.drawable.main_front_icon_vip)
            bindingHolder.requireBinding().textVip.text = "开通"
            bindingHolder.requireBinding().textVip.textSize = 16f
            return
        }
        bindingHolder.requireBinding().textVip.textSize = 14f
        // SVIP wins when both flags are set, and the SVIP expiry time is used.
        if (account.isSvip) {
            bindingHolder.requireBinding().imageVip.setImageResource(R.drawable.main_front_icon_svip)
            // A null expiry becomes 0, which is far in the past, so the text shows a negative day
            // count.
            bindingHolder.requireBinding().textVip.text = formatExpireText(account.svip_expire_time ?: 0)
        } else if (account.isVip) {
            bindingHolder.requireBinding().imageVip.setImageResource(R.drawable.main_front_icon_vip)
            bindingHolder.requireBinding().textVip.text = formatExpireText(account.vip_expire_time ?: 0)
        }
    }

    /**
     * Takes the expiry in epoch milliseconds. Example: 3.5 days left gives 3 by integer division,
     * so the text says 3 days remain. Exactly 15 days still takes this branch; more than 15 shows
     * the formatted date.
     */
    private fun formatExpireText(timeMillis: Long): String {
        val remainingTime = timeMillis - System.currentTimeMillis()
        if (remainingTime <= 15L * 24L * 60L * 60L * 1000L) {
            val days = remainingTime / (24L * 60L * 60L * 1000L)
            return "还有${days}天到期"
        }
        return "至${dateFormat.format(timeMillis)}"
    }

    private fun onBannerClick(banner: BannerItem) {
        // The banner's button field is Base64 text decoded to a UTF-8 action string. Base64.decode
        // throws IllegalArgumentException on bad input, and nothing here catches it.
        val actionJson = Base64.decode(banner.button, Base64.DEFAULT).toString(Charsets.UTF_8)
        ActionRouter.executeCommand(actionJson, this::onBannerActionResult)
    }
}
