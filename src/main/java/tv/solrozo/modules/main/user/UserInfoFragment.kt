/*
 * Shows another user's profile page: header, grades, family, CP, medals, banners and tabbed
 * content. UserInfoPresenter fetches data and posts it to the userInfo, followState and banners
 * LiveData of UserInfoViewModel. The observers registered in onCreateContentView render that data
 * through bindUserInfo, updateFollowButton and updateBanners. At view creation, whether the viewer
 * is blacklisted decides between a notice and the tab content. Callbacks that can arrive after the
 * view is gone check bindingHolder.hasBinding before touching views.
 */
package tv.solrozo.modules.main.user

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.nio.charset.StandardCharsets
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.R
import tv.solrozo.base.toJsonString
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.custom.UserInfoTabDataManager
import tv.solrozo.components.user.AvatarFrameDisplayType
import tv.solrozo.components.user.FollowState
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.utils.glide
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.main.chat.message.UserMessageArguments
import tv.solrozo.modules.main.chat.message.UserMessageFragment
import tv.solrozo.modules.main.components.Banner
import tv.solrozo.modules.main.components.BannerAdapter
import tv.solrozo.modules.main.components.BannerButton
import tv.solrozo.modules.main.components.popup.MedalInfo
import tv.solrozo.modules.main.components.popup.ShowMedalDialog
import tv.solrozo.modules.main.databinding.MainUserInfoFragmentBinding
import tv.solrozo.modules.main.mine.HonourAdapter
import tv.solrozo.modules.main.mine.personalcenter.UserHonorDetailArguments
import tv.solrozo.modules.main.mine.personalcenter.UserHonorDetailFragment
import tv.solrozo.modules.main.setting.SeparatorSettingItemData

const val sizeDp = 85f

class UserInfoFragment : BaseScreenFragment<UserInfoArguments, UserInfoViewModel, UserInfoPresenter>() {

    /**
     * Holds the view binding between onCreateContentView and view destruction. Late callbacks test
     * hasBinding(), while requireBinding() is used where the view must exist.
     */
    private val bindingHolder = ViewBindingHolder<MainUserInfoFragmentBinding>(this)
    /**
     * Created once per fragment in onCreate and attached to each new view. onDestroyView detaches
     * it again.
     */
    private lateinit var userInfoViewPagerAdapter: UserInfoPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here rather than with the view, so one adapter and its fragment cache outlive view
        // recreation. It needs only the userId from the arguments.
        userInfoViewPagerAdapter = UserInfoPagerAdapter(this, viewModel.arguments.userId)
    }

    @SuppressLint("DefaultLocale")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The steps below wire listeners and initial values. Profile data arrives later through
        // the LiveData observers registered near the end.
        bindingHolder.binding = MainUserInfoFragmentBinding.inflate(inflater, container, false)


        // 设置AppBar滑动监听
        bindingHolder.requireBinding().toolbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })


        // The title bar and the back button both get a top margin equal to the status bar height,
        // so they sit below it. The casts assume their parents use Toolbar and ConstraintLayout
        // layout params.
        val statusBarHeight = BaseApplication.getInstance().getStatusBarHeight()
        bindingHolder.requireBinding().topTitleBar.layoutParams = bindingHolder.requireBinding().topTitleBar.layoutParams.apply {
            val layoutParams = this as Toolbar.LayoutParams
            layoutParams.topMargin = statusBarHeight
        }
        bindingHolder.requireBinding().backContainer.layoutParams = bindingHolder.requireBinding().backContainer.layoutParams.apply {
            val layoutParams = this as ConstraintLayout.LayoutParams
            layoutParams.topMargin = statusBarHeight
        }

        // Zero content insets let the title bar content start at the toolbar edges.
        bindingHolder.requireBinding().titleBar.setContentInsetsRelative(0, 0)

        // The level area is hidden whenever the base config's is_review_mode flag is true.
        bindingHolder.requireBinding().myLevelContainer.visibility = if (ConfigManager.getBaseConfig().is_review_mode) View.GONE else View.VISIBLE

        bindingHolder.requireBinding().contentViewPager.adapter = userInfoViewPagerAdapter
        // The limit equals the full tab count from UserInfoTabDataManager, so every tab page stays
        // alive instead of being recreated while swiping.
        bindingHolder.requireBinding().contentViewPager.offscreenPageLimit = UserInfoTabDataManager.getTabs().size
        bindingHolder.requireBinding().contentViewPager.isUserInputEnabled = true
        // With saving disabled, ViewPager2 does not save its current page or the adapter's
        // fragment states. After recreation the pages come from the adapter again.
        bindingHolder.requireBinding().contentViewPager.isSaveEnabled = false
        bindingHolder.requireBinding().contentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The fractional index lets the tab bar indicator follow a drag: halfway from tab
                // 1 to tab 2 gives 1.5.
                bindingHolder.requireBinding().userInfoTabbar.tabIndex = position + positionOffset
            }
        })
        // These listeners cover the tabs present at creation. bindUserInfo rebuilds the tabs and
        // attaches new listeners.
        bindingHolder.requireBinding().userInfoTabbar.tabs.forEachIndexed { index, button ->
            button.setOnClickListener { view -> onTabClicked(index, view) }
        }

        bindingHolder.requireBinding().medalTextView.setOnClickListener(::onMedalClicked)

        // 设置用户信息
        viewModel.apply {
            // The name and image from the arguments give an immediate header before the profile
            // request finishes. bindUserInfo later overwrites them.
            arguments.userName?.also {
                bindingHolder.requireBinding().userNameTextView.text = it
            }

            arguments.userImage?.also {
                glide(this@UserInfoFragment).load(it).into(bindingHolder.requireBinding().userIconImageView)
            }
            bindingHolder.requireBinding().toKaraokeButton.setOnClickListener(::onKaraokeClicked)
            // The label uses the argument userId, so it is correct even before the profile loads.
            bindingHolder.requireBinding().userIdTextView.text = String.format("音画号：%d", arguments.userId)
            // The follow button stays disabled until updateFollowButton enables it for a user
            // other than the logged-in one.
            bindingHolder.requireBinding().userFollowContainer.isEnabled = false
            bindingHolder.requireBinding().userFollowContainer.setOnClickListener(::onFollowClicked)
            bindingHolder.requireBinding().backContainer.setOnClickListener(::onBackContainerClicked)
            bindingHolder.requireBinding().titleBackButton.setOnClickListener { v -> PageNavigator.finishWithNavigator(navigator) }
            // After view recreation the view model may already hold a follow state. Applying it
            // here restores the button without waiting for a new update.
            viewModel.followState.value?.also { updateFollowButton(it) }
        }

        bindingHolder.requireBinding().messageContainer.setOnClickListener(::onMessageClicked)
        bindingHolder.requireBinding().titleMoreButton.setOnClickListener { v -> showMoreDialog() }
        bindingHolder.requireBinding().moreContainer.setOnClickListener { v -> showMoreDialog() }

        // 头衔区域
        val itemWidth = DisplayUtils.getScreenSize(requireActivity()).width * 72 / 244
        bindingHolder.requireBinding().honourBanner.apply {

            val adapter = HonourAdapter()
            setAdapter(adapter)

            // 设置轮播图生命周期
            setLifecycleRegistry(viewLifecycleOwner.lifecycle)
            setPageStyle(8, 0.72F)
            setRevealWidth(itemWidth)
            setOffScreenPageLimit(1)
            setCanLoop(false)
            // The click position indexes honourBanner.data, so an out-of-range position does
            // nothing (see onHonourItemClicked).
            setOnPageClickListener { clickedView, position -> onHonourItemClicked(clickedView, position) }

            registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){

                override fun onPageSelected(position: Int) {
                    // The adapter highlights selectedPosition. Both the old and the new item are
                    // redrawn so that only one shows as selected.
                    val adapter = bindingHolder.requireBinding().honourBanner.adapter as HonourAdapter
                    adapter.selectedPosition = position

                    val s = selectedHonourIndex
                    // selectedHonourIndex starts at -1, which equals RecyclerView.NO_POSITION, so
                    // the first selection skips the old redraw. The size check skips an old index
                    // that lies beyond a shorter medal list.
                    if (s != RecyclerView.NO_POSITION && s < adapter.itemCount) {
                        adapter.notifyItemChanged(s)
                    }
                    selectedHonourIndex = position
                    adapter.notifyItemChanged(position)
                }
            })
            create()
        }

        // 家族
        bindingHolder.requireBinding().familyContainer.setDebouncedClickListener(::onFamilyClicked)
        // 花园
        bindingHolder.requireBinding().layoutGarden.setDebouncedClickListener(::onGardenClicked)
        // The title bar's garden entry forwards to layoutGarden, so both entries share its
        // debounced handler and its login check.
        bindingHolder.requireBinding().layoutTitleGarden.setOnClickListener {
            bindingHolder.requireBinding().layoutGarden.performClick()
        }

        // 被拉黑时只显示提示区域，不显示主页内容
        if (presenter.isBlackListed()) {
            // isBlackListed reads BlackListManager synchronously, so this branch is decided once
            // per view creation. The tab bar becomes INVISIBLE rather than GONE, which keeps its
            // layout space.
            showToast("你已被对方拉黑，禁止访问对方主页")
            bindingHolder.requireBinding().blackContainer.visibility = View.VISIBLE
            bindingHolder.requireBinding().userInfoTabbar.visibility = View.INVISIBLE
        } else {
            bindingHolder.requireBinding().blackContainer.visibility = View.GONE
            bindingHolder.requireBinding().userInfoTabbar.visibility = View.VISIBLE
            viewModel.userInfo.value?.also { bindUserInfo(it) }
        }

        // 设置监听
        viewModel.userInfo.observe(viewLifecycleOwner, ::onUserInfoChanged)
        viewModel.followState.observe(viewLifecycleOwner, ::onFollowStateChanged)
        viewModel.banners.observe(viewLifecycleOwner, ::onBannersChanged)
        // LiveData also delivers a held value to the new observers once the view is started. In
        // that case onUserInfoChanged binds the same value again and requests the follow state a
        // second time.
        val userInfo = viewModel.userInfo.value
        if (userInfo != null) {
            bindUserInfo(userInfo)
            presenter.requestFollowState()
        } else {
            // With no held profile, the full profile is fetched, which posts userInfo and
            // followState together.
            presenter.requestUserInfoData()
        }

        return bindingHolder.requireBinding().root
    }

    /**
     * Position of the honour card last drawn as selected. It is -1 until the honour banner reports
     * its first selection.
     */
    private var selectedHonourIndex: Int = -1

    /**
     * The banner page callback that is currently registered. updateBanners keeps it so it can
     * unregister it before adding a replacement; without that, each banner update would stack
     * another callback.
     */
    private var bannerPageCallback: ViewPager2.OnPageChangeCallback? = null

    private fun onHonourItemClicked(v: View? ,index: Int) {
        // getOrNull ignores a position outside the banner data. Each found item is cast to
        // MedalInfo, which throws if the data holds another type.
        bindingHolder.requireBinding().honourBanner.data.getOrNull(index)?.also { info ->
            showMedalDialog(info as MedalInfo)
        }
    }

    private fun onFamilyClicked(view: View) {
        // Nothing happens until the profile is loaded, and a familyId of 0 opens nothing.
        // Otherwise the id travels as JSON under FRAGMENT_JSON_PARAM_KEY, e.g. {"familyId":42}.
        viewModel.userInfo.value?.also {
            val familyId = it.familyId
            if (familyId != 0) {
                val json = JsonObject(mapOf("familyId" to JsonPrimitive(familyId)))
                TheRouter.build("/ktv/family/detail").withString("FRAGMENT_JSON_PARAM_KEY", json.toJsonString()).navigation()
            }
        }
    }

    /**
     * Every posted profile also triggers requestFollowState, so a profile update is followed by a
     * separate follow-state update.
     */
    private fun onUserInfoChanged(userInfo: UserInfo) {
        bindUserInfo(userInfo)
        presenter.requestFollowState()
    }

    private fun onFollowStateChanged(state: FollowState) {
        updateFollowButton(state)
    }

    private fun onBannersChanged(banners: List<Banner>) {
        updateBanners(banners)
    }

    private fun onGardenClicked(view: View) {
        // A logged-out tap only starts login and ignores its result, so the garden opens only on a
        // later tap.
        if (!AccountManager.isLoggedIn()) {
            BaseApplication.getLoginManager()?.login(this::ignoreLoginResult)
            return
        }
        // If no account object exists after the login check, the tap is dropped.
        val loginUserInfo = AccountManager.getAccount() ?: return

        // The logged-in user's id goes in as user_id and the shown user as owner_user_id. The
        // action's string result is discarded.
        ActionRouter.runAsyncAction(
            "/unity/open",
            buildGardenSceneJson(loginUserInfo.id, viewModel.arguments.userId),
            false,
            false,
            false,
        ) { ignoreUnityResult(it ?: "") }
    }

    /**
     * Example: userId 5 and ownerUserId 9 give
     * {"scene":"Garden","gardenInfo":{"user_id":5,"owner_user_id":9}}.
     */
    fun buildGardenSceneJson(userId: Int, ownerUserId: Int): String {
        return JsonObject(
            mapOf(
                "scene" to JsonPrimitive("Garden"),
                "gardenInfo" to JsonObject(
                    mapOf(
                        "user_id" to JsonPrimitive(userId),
                        "owner_user_id" to JsonPrimitive(ownerUserId),
                    )
                ),
            )
        ).toJsonString()
    }

    private fun onTabClicked(index: Int, view: View) {
        bindingHolder.requireBinding().contentViewPager.setCurrentItem(index, true)
    }

    /**
     * Opens the honor detail page of the shown user, not of the logged-in one.
     */
    private fun onMedalClicked(view: View) {
        PageNavigator.openFragmentIn(navigator,
            UserHonorDetailFragment::class.java,
            UserHonorDetailArguments(viewModel.arguments.userId)
        )
    }

    private fun onKaraokeClicked(view: View) {
        // Only a profile with karaokeData has a room to join; without a room id the tap does
        // nothing. The join runs only after the record-audio permission is granted, and always
        // passes 0 as anchorId.
        val roomId = viewModel.userInfo.value?.karaokeData?.roomId ?: return

        requestRecordAudioPermission {
            presenter.joinRoom(roomId, 0)
        }
    }

    private fun onFollowClicked(view: View) {
        // When a login manager exists and no one is logged in, the tap logs in and reloads the
        // profile instead of following, so following takes a second tap. With no login manager at
        // all, the follow request is sent directly.
        val loginManager = BaseApplication.getLoginManager()
        if (loginManager != null && !loginManager.isLoggedIn()) {
            loginManager.login { _ ->
                presenter.requestUserInfoData()
            }
            return
        }
        presenter.followUser()
    }

    private fun onBackContainerClicked(view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    @SuppressLint("SetTextI18n")
    private fun updateFollowButton(isFollow: FollowState) {
        // On one's own profile no state is applied, so the button stays disabled. If the profile
        // is not loaded and no account exists, both ids are null and the method also returns.
        if (viewModel.userInfo.value?.id == AccountManager.getAccount()?.id) {
            return
        }

        // 确保按钮是启用的
        bindingHolder.requireBinding().userFollowContainer.isEnabled = true

        // Followed and FollowedEachOther share a muted style with different labels. Any other
        // state shows the red add-follow style with the plus icon.
        when (isFollow) {
            FollowState.Followed -> {
                bindingHolder.requireBinding().userFollowAddIcon.visibility = View.GONE
                bindingHolder.requireBinding().userFollowTextView.text = "已关注"
                bindingHolder.requireBinding().userFollowTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_text_dark_gray))
                bindingHolder.requireBinding().userFollowContainer.setBackgroundColor(Color.parseColor("#F5F5F5"))
            }
            FollowState.FollowedEachOther -> {
                bindingHolder.requireBinding().userFollowAddIcon.visibility = View.GONE
                bindingHolder.requireBinding().userFollowTextView.text = "相互关注"
                bindingHolder.requireBinding().userFollowTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_text_dark_gray))
                bindingHolder.requireBinding().userFollowContainer.setBackgroundColor(Color.parseColor("#F5F5F5"))
            }
            else -> {
                bindingHolder.requireBinding().userFollowAddIcon.visibility = View.VISIBLE
                bindingHolder.requireBinding().userFollowTextView.text = "加关注"
                bindingHolder.requireBinding().userFollowTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_text_white))
                bindingHolder.requireBinding().userFollowContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_text_red))
            }
        }
    }

    /**
     * Login callback for the garden entry; its result is not used.
     */
    private fun ignoreLoginResult(success: Boolean) {
    }

    private fun ignoreUnityResult(isSuccess: String) {

    }

    override fun onResume() {
        super.onResume()
        // Auto play restarts only when more than one banner is held, matching the rule in
        // updateBanners, and only while a view exists.
        if ((viewModel.banners.value?.size ?: 0) > 1 && bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().bannerLoopViewPager.restartAutoPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        if (bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().bannerLoopViewPager.cancelAutoPlay()
        }
    }

    override fun onDestroyView() {
        // 清理ViewPager2的适配器
        bindingHolder.requireBinding().contentViewPager.adapter = null
        super.onDestroyView()
    }

    // 处理AppBar偏移变化
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // 标题栏完全显示所需的滚动距离
        val context = context ?: return
        // Alpha rises linearly over 60 dp of collapse. If that is 180 px, an offset of -90 gives
        // 0.5 and -270 is clamped to 1.
        val toolBarOffset = DisplayUtils.dpToPx(context, 60f).toFloat()

        // 计算标题栏的透明度
        val alpha: Float = Math.max(Math.min(Math.abs(verticalOffset) / toolBarOffset, 1f), 0f)

        // 确保binding仍然有效
        if (bindingHolder.hasBinding()) {
            // 更新透明度
            bindingHolder.requireBinding().titleBar.alpha = alpha
        }
        // Dark status bar icons turn on only once the title bar is fully opaque. This runs on
        // every offset change, even without a binding.
        val advanced = ImmersionBar.with(this)
        advanced.statusBarDarkFont(alpha >= 1)
        advanced.init()
    }


    // 显示更多菜单对话框
    fun showMoreDialog() {
        // The menu needs a logged-in user. A logged-out tap only starts login, and the login
        // result is ignored.
        val accountManager = AccountManager
        if (!accountManager.isLoggedIn()) {
            BaseApplication.getLoginManager()?.login(this::ignoreLoginResultForMore)
            return
        }

        val callback = { isBlack: Boolean ->
            showUserActionsDialog(isBlack)
        }

        // The blacklist lookup runs under a loading indicator and the dialog is built in its
        // callback. That callback can arrive after the view is gone, which showUserActionsDialog
        // checks.
        presenter.isInMyBlackList(callback)
    }

    private fun ignoreLoginResultForMore(success: Boolean) {
    }

    private fun showUserActionsDialog(isBlack: Boolean) {
        if (!bindingHolder.hasBinding()) return

        // Items appear in the order added: the blacklist toggle, report, a 10 dp divider and
        // cancel. isBlack sets both the toggle's title and which way addToOrDeleteFromMyBlackList
        // acts.
        val dialog = ListBottomDialog(this@UserInfoFragment)

        val blackItem = ListBottomDialogViewItem(
            title = if (isBlack) "取消拉黑" else "拉黑",
            action = { _, _ ->
                dialog.dismiss()
                presenter.addToOrDeleteFromMyBlackList(isBlack)
            }
        )
        dialog.addItem(blackItem)

        val item = SeparatorSettingItemData(2f)
        val reportItem = ListBottomDialogViewItem(
            title = "举报",
            action = { _, _ ->
                dialog.dismiss()
                showReportPopup()
            }
        )

        dialog.addItem(reportItem)
        dialog.addDivider(height = DisplayUtils.dpToPx(requireContext(), 10f), color = Color.parseColor("#F5F5F5"))


        dialog.addItem(ListBottomDialogViewItem("取消", action = { _, _ ->
            dialog.dismiss()
        }))

        dialog.show()
    }

    fun showReportPopup() {
        val reportPopup = ReportPopupView(this)
        // okButton is nullable; when it is null, no click listener is set and this popup cannot
        // send a report. The report uses the type selected at the moment of the tap.
        reportPopup.okButton?.setOnClickListener {
            reportPopup.dismiss()
            presenter.report(reportPopup.getSelectedType(), viewModel.arguments.userId)
        }
        reportPopup.show()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    // 请求录音权限
    fun requestRecordAudioPermission(doAfterPermit: (isPermit: String?) -> Unit) {
        // Only RECORD_AUDIO is requested. onPermissionResult handles the outcome and passes null
        // to doAfterPermit when permission is granted.
        val permissions = listOf(
            Permission(
                Manifest.permission.RECORD_AUDIO,
                BaseApplication.getInstance()
            )
        )

        requireScreenActivity().requestPermissions(permissions, false) {
            onPermissionResult(it, doAfterPermit)
        }
    }

    // 权限结果处理
    private fun onPermissionResult(stateResult: PermissionState, doAfterPermit: (isPermit: String?) -> Unit) {
        // The result can arrive after the fragment has lost its context or view; in that case
        // nothing runs.
        if (context == null || !bindingHolder.hasBinding()) return

        when (stateResult) {
            // 权限已开启
            PermissionState.Granted -> {
                doAfterPermit(null)
            }

            // 权限未申请
            PermissionState.NotRequest -> {
                // doAfterPermit is not called in this branch.
                PermissionUtils.requestRecordAudio(this)
            }

            // 权限被拒绝或永不询问
            else -> {
                // 提示需要录音权限
                showToast("需要开启录音权限才能进入歌房K歌!")
            }
        }
    }

    // 绑定用户信息
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun bindUserInfo(user: UserInfo) {
        // Called both from the observer and directly, and returns when no view exists. Apart from
        // the medal banner, each section handles both its present and its absent case, so a newer
        // profile fully replaces an older one's display.
        if (!bindingHolder.hasBinding()) return

        bindingHolder.requireBinding().userNameTextView.text = user.name
        glide(this).load(user.icon).into(bindingHolder.requireBinding().userIconImageView)

        bindingHolder.requireBinding().fansCountTextView.text = user.fansCount
        bindingHolder.requireBinding().holdCountTextView.text = user.followCount
        bindingHolder.requireBinding().visitorCountTextView.text = user.visitorCount
        bindingHolder.requireBinding().likeCountTextView.text = user.likeCount

        // The presenter turns each grade into an icon resource and passes null for grades outside
        // 0..7.
        glide(this).load(presenter.singerGradeIconRes(user)) .into(bindingHolder.requireBinding().singerImageView)
        glide(this).load(presenter.ownerGradeIconRes(user)) .into(bindingHolder.requireBinding().roomImageView)
        glide(this).load(presenter.richGradeIconRes(user)) .into(bindingHolder.requireBinding().richImageView)

        // A null or blank honorUrl hides the honor image.
        user.honorUrl?.takeIf { it.isNotBlank() }?.apply {
            bindingHolder.requireBinding().imageHonor.visibility = View.VISIBLE
            glide(this@UserInfoFragment)
                .load(user.honorUrl)
                .into(bindingHolder.requireBinding().imageHonor)
        } ?: run {
            bindingHolder.requireBinding().imageHonor.visibility = View.GONE
        }

        // 房间状态
        if (user.createRoomStatus == 1) {
            // Only createRoomStatus 1 shows familyOwnerImageView; any other value hides it.
            bindingHolder.requireBinding().familyOwnerImageView.visibility = View.VISIBLE
        } else {
            bindingHolder.requireBinding().familyOwnerImageView.visibility = View.GONE
        }

        // 家族信息
        if (user.familyName.isNotEmpty()) {
            // An empty familyName hides the whole family block. familyRole 0 is labelled 族长 and 3
            // is labelled 副族长; other roles hide the role badge.
            bindingHolder.requireBinding().familyContainer.visibility = View.VISIBLE
            bindingHolder.requireBinding().familyNameTextView.text = user.familyName
            bindingHolder.requireBinding().familyAdminContainer.visibility = if (user.familyRole == 0) View.VISIBLE else View.GONE

            if (user.familyRole == 0) {
                bindingHolder.requireBinding().familyAdminContainer.visibility = View.VISIBLE
                bindingHolder.requireBinding().tvFamilyRole.text = "族长"
            } else if (user.familyRole == 3) {
                bindingHolder.requireBinding().familyAdminContainer.visibility = View.VISIBLE
                bindingHolder.requireBinding().tvFamilyRole.text = "副族长"
            } else {
                bindingHolder.requireBinding().familyAdminContainer.visibility = View.GONE
            }
        } else {
            bindingHolder.requireBinding().familyContainer.visibility = View.GONE
        }

        // vip图标
        val vipDrawable = if (user.isSvip) {
            // isSvip is checked before isVip, so a user with both flags gets the svip icon. A user
            // with neither flag gets the gray icon.
            ResourcesCompat.getDrawable(resources, tv.solrozo.modules.main.R.drawable.main_front_icon_svip, null)
        } else if (user.isVip) {
            ResourcesCompat.getDrawable(resources, tv.solrozo.modules.main.R.drawable.main_mine_vip_label_icon, null)
        } else {
            ResourcesCompat.getDrawable(resources, tv.solrozo.modules.main.R.drawable.main_mine_gray_vip_label_icon, null)
        }
        // The VIP icon is drawn at the start of the id text.
        bindingHolder.requireBinding().userIdTextView.setCompoundDrawablesWithIntrinsicBounds(vipDrawable, null, null, null)

        // 设置性别和城市
        when (user.sex) {
            // Unknown sex hides both the text and its divider. The city below follows the same
            // pattern when the name is empty.
            Sex.Male -> {
                bindingHolder.requireBinding().userSexDivider.visibility = View.VISIBLE
                bindingHolder.requireBinding().userSexTextView.visibility = View.VISIBLE
                bindingHolder.requireBinding().userSexTextView.text = "男"
            }
            Sex.Female -> {
                bindingHolder.requireBinding().userSexDivider.visibility = View.VISIBLE
                bindingHolder.requireBinding().userSexTextView.visibility = View.VISIBLE
                bindingHolder.requireBinding().userSexTextView.text = "女"
            }
            Sex.Unknown -> {
                bindingHolder.requireBinding().userSexDivider.visibility = View.GONE
                bindingHolder.requireBinding().userSexTextView.visibility = View.GONE
            }
        }

        if (user.cityName.isNotEmpty()) {
            bindingHolder.requireBinding().userCityDivider.visibility = View.VISIBLE
            bindingHolder.requireBinding().userCityTextView.visibility = View.VISIBLE
            bindingHolder.requireBinding().userCityTextView.text = user.cityName
        } else {
            bindingHolder.requireBinding().userCityDivider.visibility = View.GONE
            bindingHolder.requireBinding().userCityTextView.visibility = View.GONE
        }

        // 设置头像框
        val avatarFrame = user.avatarFrame
        if (avatarFrame != null) {
            // The display type picks the loader: Image loads through Glide with centre crop, and
            // Svga loads through bindingHolder.loadSvga.
            bindingHolder.requireBinding().userLevelImageView.visibility = View.VISIBLE

            val avatarFrameUrl = avatarFrame.avatarFrameUrl
            val displayType = avatarFrame.displayType
            when (displayType) {
                AvatarFrameDisplayType.Image -> {
                    bindingHolder.requireBinding().userLevelImageView.clear()
                    glide(this)
                        .load(avatarFrameUrl)
                        .centerCrop()
                        .into(bindingHolder.requireBinding().userLevelImageView)
                }
                AvatarFrameDisplayType.Svga -> {
                    bindingHolder.loadSvga(bindingHolder.requireBinding().userLevelImageView, avatarFrameUrl)
                }
            }

            // 设置头像框大小
            val avatarFrameOriginalSize = 116
            // The frame measures 116 dp times its scale, so scale 1.5 gives 174 dp before
            // conversion to pixels. Width and height are set equal.
            val avatarFrameSize = DisplayUtils.dpToPx(
                BaseApplication.getInstance(), (avatarFrameOriginalSize * avatarFrame.scale)
            )
            bindingHolder.requireBinding().userLevelImageView.layoutParams =
                bindingHolder.requireBinding().userLevelImageView.layoutParams.apply {
                    width = avatarFrameSize
                    height = avatarFrameSize
                }

        } else {
            // Without a frame, the view is cleared and hidden.
            bindingHolder.requireBinding().userLevelImageView.clear()
            bindingHolder.requireBinding().userLevelImageView.visibility = View.GONE
        }

        // cp
        val cpData = user.cpData
        if (cpData != null) {
            bindingHolder.requireBinding().cpContentContainerView.visibility = View.VISIBLE

            // 男性用户放在左边
            if (cpData.initiator.sex == Sex.Male) {
                bindCpUsers(cpData.initiator, cpData.receiver, cpData.scheme)
            } else {
                // If neither user is male, the receiver goes on the left.
                bindCpUsers(cpData.receiver, cpData.initiator, cpData.scheme)
            }

            // CP grades outside 0..30 reach IconResUtils as null.
            glide(this).load(presenter.cpGradeIconRes(cpData)).into(bindingHolder.requireBinding().cpLevelImageView)
        } else {
            bindingHolder.requireBinding().cpContentContainerView.visibility = View.GONE
        }

        // 是否有K歌房
        if (user.karaokeData != null) {
            // The karaoke button and the banner pager share one spot, so a live room hides the
            // banner.
            bindingHolder.requireBinding().toKaraokeButton.visibility = View.VISIBLE
            bindingHolder.requireBinding().bannerLoopViewPager.visibility = View.GONE
        } else {
            bindingHolder.requireBinding().toKaraokeButton.visibility = View.GONE
            bindingHolder.requireBinding().bannerLoopViewPager.visibility = View.VISIBLE
        }

        // 等级
        bindingHolder.requireBinding().levelTextView.visibility = View.VISIBLE
        bindingHolder.requireBinding().levelTextView.text = "Lv.${user.grade}"

        // 设置用户名最大宽度
        val userIconWidth = DisplayUtils.dpToPx(requireContext(), 55f)
        val leftMargin = DisplayUtils.dpToPx(requireContext(), 16f) * 3
        val levelWidth = DisplayUtils.dpToPx(requireContext(), 90f)
        val screenWidth = DisplayUtils.getScreenSize(requireActivity()).width
        // Example at 3 px per dp on a 1080 px screen: 165 + 144 + 270 = 579 px is reserved, so the
        // name may use 501 px.
        val maxWidth = screenWidth - (userIconWidth + leftMargin + levelWidth)
        bindingHolder.requireBinding().userNameTextView.maxWidth = maxWidth

        // refreshTabs can change the tab buttons, so click listeners are attached again for the
        // current set.
        bindingHolder.requireBinding().userInfoTabbar.refreshTabs(user.showScene)
        bindingHolder.requireBinding().userInfoTabbar.tabs.forEachIndexed { index, button ->
            button.setOnClickListener(View.OnClickListener listener@{ view -> onTabButtonClicked(index, view) })
        }

        val adapter = bindingHolder.requireBinding().contentViewPager.adapter
        val userInfoAdapter = if (adapter is UserInfoPagerAdapter) adapter else null
        // isSelf changes the adapter's filtered tab list, so its count and ids can change.
        // notifyDataSetChanged, together with containsItem, lets FragmentStateAdapter drop the
        // fragments of removed tabs.
        userInfoAdapter?.isSelf = user.showScene
        userInfoAdapter?.notifyDataSetChanged()

        // 头衔
        user.medalList?.also { medals ->
            bindingHolder.requireBinding().honourBanner.apply {
                // A null medal list leaves the banner as it was. Otherwise the middle medal is
                // shown first: index 2 for 5 medals, and also 2 for 4.
                refreshData(medals)
                setCurrentItem(medals.size/2)
            }
        }
    }

    private fun onTabButtonClicked(index: Int, view: View) {
        bindingHolder.requireBinding().contentViewPager.setCurrentItem(index, true)
    }

    // 显示头衔对话框
    private fun showMedalDialog(medalInfo: MedalInfo) {
        // Every medal opened from this page is shown with readOnly = true.
        val dialog = ShowMedalDialog(this, medalInfo, readOnly = true)
        dialog.show()
    }

    // 绑定CP用户信息
    private fun bindCpUsers(user1: User, user2: User, scheme: String) {
        // Each avatar loads with a default placeholder. A null frame clears the frame view;
        // otherwise the frame's url goes to the SVGA loader.
        glide(this).load(user1.icon)
            .placeholder(tv.solrozo.components.R.drawable.components_default_icon)
            .into(bindingHolder.requireBinding().cpUser1IconImageView)
        val user1AvatarFrame = user1.avatarFrame
        if (user1AvatarFrame != null) {
            bindingHolder.loadSvga(bindingHolder.requireBinding().cpUser1LevelImageView, user1AvatarFrame.url)
        } else {
            bindingHolder.requireBinding().cpUser1LevelImageView.clear()
        }

        glide(this).load(user2.icon)
            .placeholder(tv.solrozo.components.R.drawable.components_default_icon)
            .into(bindingHolder.requireBinding().cpUser2IconImageView)
        val user2AvatarFrame = user2.avatarFrame
        if (user2AvatarFrame != null) {
            bindingHolder.loadSvga(bindingHolder.requireBinding().cpUser2LevelImageView, user2AvatarFrame.url)
        } else {
            bindingHolder.requireBinding().cpUser2LevelImageView.clear()
        }


        // The scheme is Base64 text, decoded to a UTF-8 command once per bind; an invalid Base64
        // string makes decode throw here, inside bindUserInfo. Both avatars share one listener
        // that runs this command.
        val decodedScheme = String(Base64.decode(scheme, Base64.DEFAULT), StandardCharsets.UTF_8)
        val listener = object:View.OnClickListener {
            override fun onClick(v: View) {
                // Loading updates from the command go through viewModelScope, so showLoading and
                // hideLoading run on the main thread.
                ActionRouter.executeCommand(decodedScheme) {isLoading->
                    viewModel.viewModelScope.launch {
                        if (isLoading) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }
                }
            }
        }

        bindingHolder.requireBinding().cpUser1IconImageView.setDebouncedClickListener(listener)
        bindingHolder.requireBinding().cpUser2IconImageView.setDebouncedClickListener(listener)
    }

    // 更新并显示banner
    private fun updateBanners(banners: List<Banner>) {
        // 先停止当前播放
        bindingHolder.requireBinding().bannerLoopViewPager.cancelAutoPlay()

        // An empty list hides the inner ViewPager2 after auto play has been stopped.
        if (banners.isEmpty()) {
            bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.visibility = View.GONE
            return
        }
        bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.visibility = View.VISIBLE

        // 计算基于屏幕宽度的banner尺寸
        val screenWidth = DisplayUtils.getScreenSize(requireActivity()).width
        val horizontalPadding = DisplayUtils.dpToPx(BaseApplication.getInstance(), 16f) * 2
        // At 3 px per dp on a 1080 px screen: bannerWidth is 1080 - 96 = 984, height is 984 * 83 /
        // 343 = 238 and buttonHeight is 984 * 110 / 343 = 315, with integer division.
        val bannerWidth = screenWidth - horizontalPadding

        var bannerHeight = bannerWidth * 83 / 343

        val buttonHeight = bannerWidth * 110 / 343

        // 配置banner尺寸
        bindingHolder.requireBinding().bannerLoopViewPager.layoutParams = bindingHolder.requireBinding().bannerLoopViewPager.layoutParams.apply {
            height = bannerHeight
        }

        // 配置ViewPager
        bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.offscreenPageLimit = 1
        bindingHolder.requireBinding().bannerLoopViewPager.autoPlayEnabled = banners.size > 1 // 仅有一个时不自动滚动

        // 设置适配器
        bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.adapter = BannerAdapter(
            this,
            buttonHeight,
            banners,
            ::onBannerButtonClicked
        )

        // 绘制指示器
        bindingHolder.requireBinding().indicatorContainer.removeAllViews()
        if (banners.size > 1) {
            bindingHolder.requireBinding().indicatorContainer.visibility = View.VISIBLE
            // One 10 x 4 dp rounded indicator is added per banner, and only when there are two or
            // more banners. The page callback sets their colours later.
            for (index in 0 until banners.size) {
                val indicator = Container(requireContext())
                indicator.cornerRadius = DisplayUtils.dpToPx(BaseApplication.getInstance(), 2f).toFloat()
                val width = DisplayUtils.dpToPx(BaseApplication.getInstance(), 10f)
                val height = DisplayUtils.dpToPx(BaseApplication.getInstance(), 4f)
                bindingHolder.requireBinding().indicatorContainer.addView(
                    indicator,
                    LinearLayout.LayoutParams(width, height).apply {
                        marginStart = DisplayUtils.dpToPx(BaseApplication.getInstance(), 2f)
                        marginEnd = DisplayUtils.dpToPx(BaseApplication.getInstance(), 2f)
                    }
                )
            }
        } else {
            bindingHolder.requireBinding().indicatorContainer.visibility = View.GONE
        }

        // 设置页面切换回调
        bannerPageCallback?.let { bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.unregisterOnPageChangeCallback(it) }
        // The callback saves each page in the view model, which setCurrentItem below restores. It
        // maps the page to an indicator with modulo: position 7 with 3 banners lights indicator 1.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    viewModel.updateBannerIndex(position)
                    val currentPage = position % banners.size

                    // 更新指示器状态
                    for (i in 0 until bindingHolder.requireBinding().indicatorContainer.childCount) {
                        val child = bindingHolder.requireBinding().indicatorContainer.getChildAt(i)
                        val ParseColor = if (i == currentPage) {
                            Color.parseColor("#E5FFFFFF")
                        } else {
                            Color.parseColor("#33FFFFFF")
                        }
                        child.setBackgroundColor(ParseColor)
                    }
                } catch (e: Throwable) {

                }
            }
        }
        bannerPageCallback = callback
        bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.registerOnPageChangeCallback(callback)

        // 滚动到已保存的位置
        bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.setCurrentItem(viewModel.bannerIndex, false)

        // 如果有多个轮播项，开始自动轮播
        if (banners.size > 1) {
            bindingHolder.requireBinding().bannerLoopViewPager.restartAutoPlay()
        }
    }

    private fun onBannerButtonClicked(bannerButton: BannerButton) {
        // Uses the same decoding as the CP scheme: Base64 to UTF-8 text, then run as an
        // ActionRouter command. The command's loading flag drives the page's loading indicator.
        val schemeBytes = Base64.decode(bannerButton.scheme, Base64.DEFAULT)
        val scheme = String(schemeBytes, StandardCharsets.UTF_8)
        ActionRouter.executeCommand(scheme, ::onBannerRouteResult)
    }

    private fun onBannerRouteResult(isLoading: Boolean) {
        viewModel.viewModelScope.launch {
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun onMessageClicked(v: View) {
        // No chat page opens for a user reported as blacklisted by isBlackListed. from is always 0
        // here.
        if (presenter.isBlackListed()) return
        PageNavigator.openFragmentIn(navigator,
            UserMessageFragment::class.java,
            UserMessageArguments(userId = viewModel.arguments.userId, from = 0)
        )
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }
}
