/*
 * Shows the gallery home screen: a scrolling background strip, a VIP and avatar header, a create
 * button whose label follows the lyric rewrite state, and a list of works with the current draft
 * pinned first. The view model's gallery, mineData and rewriteState LiveData drive the views, and
 * the presenter fetches data on view creation and on each onStart. Opening and clearing the draft
 * go through ActionRouter async actions. Most EventBus handlers only set viewModel.isRefreshing.
 */
package tv.solrozo.modules.main.main

import tv.solrozo.components.database.DraftEntity
import tv.solrozo.modules.main.components.ui.UserVideo
import tv.solrozo.modules.main.components.ui.UserVideoIcon
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.EmptyActionResult
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.DraftUpdateEvent
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.components.work.WorkDeleteEvent
import tv.solrozo.components.work.WorkOnTopEvent
import tv.solrozo.components.work.WorkRecoverSuccessEvent
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.buy.BuyVipArguments
import tv.solrozo.modules.main.buy.BuyVipFragment
import tv.solrozo.modules.main.databinding.MainGalleryFragmentBinding
import tv.solrozo.modules.main.mine.MySingleWorkFragment
import tv.solrozo.modules.main.setting.SettingFragment

/**
 * selected = true is what marks this row as the draft, so openWork sends it to openDraft instead
 * of the player.
 */
fun DraftEntity.toUserVideo(): UserVideo {
    return UserVideo(
        videoId = this.id,
        cover = this.logo,
        title = this.title,
        date = this.localUpdateTime,
        icon = UserVideoIcon.None,
        score = "",
        definition = ""
    ).apply {
        selected = true
    }
}

class MainGalleryFragment :
    NoneArgumentsScreenFragment<MainGalleryViewModel, MainGalleryPresenter>(),
    Scope,
    VideoPlayerViewPagerFragmentDelegate {
    /**
     * Used only by the long-range branch of formatExpireTime.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    // 有效期规则：
    //   - 剩余不超过 15 天：还有 N 天到期（N 为剩余毫秒数整除一天所得的天数）
    //   - 超过 15 天：至 yyyy.MM.dd（即到期日的日期部分）
    private fun formatExpireTime(expireTime: Long): String {
        val now = System.currentTimeMillis()
        val remainingMs = expireTime - now
        // Example: 3.5 days left is 302,400,000 ms, which divides down to 3 and gives 还有3天到期. Any
        // time up to exactly 15 days away stays in that branch, including times already past.
        val daysRemaining = remainingMs / 86_400_000L
        return if (remainingMs <= 15 * 24 * 60 * 60 * 1000L) {
            "还有" + daysRemaining + "天到期"
        } else {
            "至" + dateFormat.format(expireTime)
        }
    }

    private val bindingHolder = ViewBindingHolder<MainGalleryFragmentBinding>(this)

    private val workAdapter = GalleryWorkAdapter(this)
    private val bgAdapter = BgAdapter()

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    /**
     * Here position counts works only, without the draft row, because openWork already subtracted
     * one when a draft is shown. Returns false while no gallery is loaded or the index is out of
     * range.
     */
    override fun isItemPlayable(position: Int): Boolean {
        val gallery = viewModel.gallery.value ?: return false
        val item = gallery.works.getOrNull(position) ?: return false
        return MyWorkManager.getCache(0)
            .isVisibleOrLocal(item.video.id, item.video.deleted, null)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingHolder.binding =
            MainGalleryFragmentBinding.inflate(layoutInflater, container, false)

        // Runs before the observers are attached, so the header reflects the cached account data
        // at once.
        updateVipStatus()

        bindingHolder.binding.rvScrollBg.layoutManager = ScrollLinearLayoutManager(requireContext())
        bindingHolder.binding.rvScrollBg.adapter = bgAdapter

        // Settings, VIP and create all fall back to the login check when logged out, and refresh
        // the VIP header once it calls back.
        bindingHolder.binding.ivSetting.setDebouncedClickListener {
            if (AccountManager.isLoggedIn) {
                PageNavigator.openFragmentIn(navigator, SettingFragment::class.java)
            } else {
                BaseApplication.loginManager?.checkLoginState {
                    updateVipStatus()
                }
            }
        }
        bindingHolder.binding.vipButton.setDebouncedClickListener {
            if (AccountManager.isLoggedIn) {
                val data = AccountManager.accountData
                PageNavigator.openFragmentIn(navigator,
                    BuyVipFragment::class.java,
                    BuyVipArguments(
                        from = "首页",
                        tabIndex = when {
                            // SVIP and VIP members both open on tab 0. Everyone else, including a
                            // user with no account data, opens on tab 1.
                            data?.isSvip == true -> 0
                            AccountManager.accountData?.isVip == true -> 0
                            else -> 1
                        }
                    )
                )
            } else {
                BaseApplication.loginManager?.checkLoginState {
                    updateVipStatus()
                }
            }
        }

        bindingHolder.binding.ivSlogon.setImageResource(R.drawable.gallery_slogon)

        bindingHolder.binding.layoutCreate.setDebouncedClickListener {
            if (AccountManager.isLoggedIn) {
                // With no rewrite under way, a new work starts from material selection. In the
                // writing or done state the button resumes the draft instead.
                if (viewModel.rewriteState.value == RewriteState.NONE) {
                    PageNavigator.navigateToPage("solrozo", "gallery/choose_material")
                    StatUtils.trackEvent("gallery_create")
                } else {
                    openDraft()
                }
            } else {
                BaseApplication.loginManager?.checkLoginState {
                    updateVipStatus()
                }
            }
        }

        workAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            openWork(item, position)
        }
        // The delete icon on the draft row asks for confirmation before clearDraft runs.
        workAdapter.addOnItemChildClickListener(R.id.draft_delete_image_view) { adapter, view, position ->
            showDeleteDraftDialog()
        }
        bindingHolder.binding.rvWork.adapter = workAdapter

        AccountManager.accountData?.let {
            glideWithFragment().load(it.icon).circleCrop()
                .into(bindingHolder.binding.ivAvatar)
        }

        // Each emission rebuilds the whole list: the works in order, then the draft, if any,
        // inserted at index 0. Adapter positions therefore run one ahead of works whenever a draft
        // exists.
        viewModel.gallery.observe(viewLifecycleOwner) {
            workAdapter.submitList(
                it.works.map { item ->
                    item.toUserVideo()
                }.toMutableList().apply {
                    it.draft?.let { draft ->
                        add(0, draft.toUserVideo())
                    }
                }
            )
        }
        viewModel.mineData.observe(viewLifecycleOwner) {
            updateVipStatus()
            it.accountData?.let { data ->
                glideWithFragment().load(data.icon).circleCrop()
                    .into(bindingHolder.binding.ivAvatar)
            }
        }
        viewModel.rewriteState.observe(viewLifecycleOwner) { state ->
            updateCreateButton(state)
        }
        // Fetches the gallery once per view creation; clearDraft calls it again after the draft is
        // removed.
        presenter.getGalleryData()
        return bindingHolder.binding.root
    }

    fun openWork(work: UserVideo, position: Int) {
        if (work.selected) {
            openDraft()
            return
        }
        val gallery = viewModel.gallery.value
        var workPosition = position
        // Shifts the adapter position past the draft row so that it indexes gallery.works; for
        // example, adapter position 3 with a draft becomes work 2.
        if (gallery?.draft != null) {
            workPosition -= 1
        }
        // The player pager gets its data through MainGalleryScopedData and takes this fragment as
        // its delegate, the role in which isItemPlayable is implemented.
        PageNavigator.openFragmentIn(
            navigator,
            VideoPlayerViewPagerFragment::class.java,
            VideoPlayerViewPagerArguments(
                scope = MainGalleryFragment::class.qualifiedName!!,
                scopedData = MainGalleryScopedData::class.qualifiedName!!,
                childFragment = MySingleWorkFragment::class.qualifiedName!!,
                position = workPosition
            ),
            true,
            onCreated = {
                it.delegate = this
            },
        )
    }

    private fun updateVipStatus() {
        val data = AccountManager.accountData
        // With no account data or neither VIP flag set, the header shows the 开通 prompt at 16 dp.
        // Members get an expiry text at 14 dp. SVIP takes priority over VIP when both are set, and
        // a missing expiry time is read as 0.
        if (data == null || (!data.isVip && !data.isSvip)) {
            bindingHolder.binding.imageVip.setImageResource(R.drawable.main_front_icon_vip)
            bindingHolder.binding.textVip.text = "开通"
            bindingHolder.binding.textVip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        } else {
            bindingHolder.binding.textVip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            if (data.isSvip){
                bindingHolder.binding.imageVip.setImageResource(R.drawable.main_front_icon_svip)
                bindingHolder.binding.textVip.text = formatExpireTime(data.svip_expire_time ?: 0L)
            } else if (data.isVip) {
                bindingHolder.binding.imageVip.setImageResource(R.drawable.main_front_icon_vip)
                bindingHolder.binding.textVip.text = formatExpireTime(data.vip_expire_time ?: 0L)
            }
        }
    }

    /**
     * Only NONE shows the create icon; the other states show a progress or resume message in its
     * place.
     */
    fun updateCreateButton(state: RewriteState) {
        when (state) {
            RewriteState.NONE -> {
                bindingHolder.binding.iconCreate.setVisibility(View.VISIBLE)
                bindingHolder.binding.tvCreate.setText("创建新影集")
            }

            RewriteState.WRITEING -> {
                bindingHolder.binding.iconCreate.setVisibility(View.GONE)
                bindingHolder.binding.tvCreate.setText("正在改写歌词，请稍后")
            }

            RewriteState.DONE -> {
                bindingHolder.binding.iconCreate.setVisibility(View.GONE)
                bindingHolder.binding.tvCreate.setText("歌词已写好，请继续编辑")
            }
        }
    }

    fun openDraft() {
        // Does nothing without a loaded draft. The draft is opened by its localId, and the
        // action's callback hides the loading indicator through viewModelScope.
        val draft = viewModel.gallery.value?.draft ?: return
        showLoading()
        val draftId = draft.localId
        ActionRouter.runAsyncAction("/create/draft/open", OpenDraftData(draftId).toJsonString(), false, false, false) {
                viewModel.viewModelScope.launch {
                    hideLoading()
                }
        }
    }

    fun showDeleteDraftDialog() {
        AlertDialog.Builder(this).apply {
            setTitle("温馨提示")
            titleColor = (
                ContextCompat.getColor(
                    requireContext(),
                    tv.solrozo.base.R.color.base_text_dark_gray
                )
            )
            cancelable = true
            content = "您确定要删除该草稿"
            okText = "删除"
            cancelText = "取消"
            cancelTextColor = (
                ContextCompat.getColor(
                    requireContext(),
                    tv.solrozo.base.R.color.base_text_dark_gray
                )
            )
            onOkClick = {
                it.dismiss()
                clearDraft()
            }
            onCancelClick = {
                it.dismiss()
            }
        }.build().show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearDraft() {
        showLoading()
        // When the clear action calls back, the saved rewrite draft id is removed and the rewrite
        // state is reset with postValue, which may be called from any thread. The gallery is then
        // reloaded on the UI thread, with isRefreshing set first.
        ActionRouter.runAsyncAction("/create/draft/clear", EmptyModel().toJsonString(), false, false, false) {
                MMKV.defaultMMKV().removeValueForKey("RewriteDraftId")
                viewModel.rewriteState.postValue(RewriteState.NONE)
                viewModel.viewModelScope.launch {
                    hideLoading()
                    requireActivity().runOnUiThread {
                        viewModel.isRefreshing = true
                        presenter.getGalleryData()
                    }
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // Mine data and rewrite state are refetched every time the fragment starts, so membership
        // and the create button stay current after returning from other screens.
        presenter.requestMineData()
        presenter.requestRewriteState()
        if (bindingHolder.hasBinding()) {
            // Posted so the scroll runs after the RecyclerView's pending layout. The hasBinding
            // guard skips it when no binding exists.
            bindingHolder.binding.rvScrollBg.post {
                scrollBgToEnd()
            }
        }
    }

    private fun scrollBgToEnd() {
        // Restarts the background strip from the first item, then smooth-scrolls toward the far
        // end, passing Int.MAX_VALUE as the target instead of a real item count.
        bindingHolder.binding.rvScrollBg.scrollToPosition(0)
        bindingHolder.binding.rvScrollBg.smoothScrollToPosition(Int.MAX_VALUE)
    }

    override fun onStop() {
        super.onStop()
        if (bindingHolder.hasBinding()) {
            // Stops the background scroll while the fragment is stopped; onStart starts it again.
            bindingHolder.binding.rvScrollBg.stopScroll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, so handlers can run
        // while no view exists. onLogoutEvent checks hasBinding before it touches any view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is destroyed, because workAdapter is a field that
        // outlives each view.
        bindingHolder.binding.rvWork.adapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Like most handlers below, this only sets the flag; nothing is fetched here.
        viewModel.isRefreshing = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        // The flag is set before the binding check, so it is kept even with no view. The header
        // then falls back to the non-member look, and the avatar is cleared.
        viewModel.isRefreshing = true
        if (!bindingHolder.hasBinding()) {
            return
        }
        updateVipStatus()
        glideWithFragment().clear(bindingHolder.binding.ivAvatar)
        bindingHolder.binding.ivAvatar.setImageDrawable(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // A payment may change membership, so mine data is refetched; its observer then updates
        // the VIP header.
        presenter.requestMineData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDraftUpdateEvent(event: DraftUpdateEvent) {
        viewModel.isRefreshing = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(event: WorkPublishEvent) {
        // Drops the draft from the current gallery object in place, which does not re-emit the
        // LiveData. A refresh is requested only when publishing failed.
        viewModel.gallery.value?.draft = null
        if (!event.success) {
            viewModel.isRefreshing = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkDeleteEvent(event: WorkDeleteEvent) {
        viewModel.isRefreshing = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkOnTopEvent(event: WorkOnTopEvent) {
        viewModel.isRefreshing = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkRecoverSuccessEvent(event: WorkRecoverSuccessEvent) {
        viewModel.isRefreshing = true
    }
}
