/*
 * Drives the signed-in user's profile screen. It shows a collapsing header with account details,
 * level icons, medals, family and pair info, a promotional banner carousel and a paged set of
 * content tabs. MineViewModel holds the shared state: mineData, bannerList, badgeCount, hasUnread,
 * and the banner page kept in coinLimit. MinePresenter fetches and resets that state, and LiveData
 * observers registered in onCreateContentView push each new value into updateUserInfo and
 * showBanners. Tab selection is kept in step between the ViewPager2, the tab bar and
 * MineTabDataManager. EventBus events switch tabs, update tab counts, clear data on logout and
 * start an APK install, which may detour through the system unknown-sources screen and resume in
 * onActivityResult.
 */
package tv.solrozo.modules.main.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import java.io.File
import java.nio.charset.StandardCharsets
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.http.toPlainString
import tv.solrozo.base.jsonConfig
import tv.solrozo.base.toJsonString
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.CommandActionData
import tv.solrozo.base.screen.CommandData
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.components.account.AccountData
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabChangeEvent
import tv.solrozo.components.custom.MineTabDataManager
import tv.solrozo.components.custom.MineTabItemCountChangeEvent
import tv.solrozo.components.ui.WebViewActivity
import tv.solrozo.components.user.AvatarFrameDisplayType
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.utils.formatCount
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.chat.message.LikeMessageFragment
import tv.solrozo.modules.main.components.Banner
import tv.solrozo.modules.main.components.BannerAdapter
import tv.solrozo.modules.main.components.popup.MedalInfo
import tv.solrozo.modules.main.components.popup.ShowMedalDialog
import tv.solrozo.modules.main.databinding.MainMineFragmentBinding
import tv.solrozo.modules.main.mine.personalcenter.PersonalCenterArguments
import tv.solrozo.modules.main.mine.personalcenter.PersonalCenterFragment
import tv.solrozo.modules.main.setting.SettingFragment
import tv.solrozo.base.R as baseR
import tv.solrozo.components.R as componentsR

/**
 * A screen fragment that takes no arguments; its type parameters tie it to MineViewModel for state
 * and MinePresenter for requests and derived icon resources.
 */
class MineFragment : NoneArgumentsScreenFragment<MineViewModel, MinePresenter>() {
    /**
     * Holds the view binding from onCreateContentView until the view is torn down. Callbacks that
     * can arrive while no view exists, such as event handlers, onPause and delayed coroutines,
     * test hasBinding first. The rest of the code calls requireBinding directly. It is also the
     * object used to load SVGA animations into views.
     */
    val bindingHolder =
        ViewBindingHolder<MainMineFragmentBinding>(this)

    /**
     * Built once in onCreate from MineTabDataManager's tab list, so it lives as long as the
     * fragment and is re-attached to each new pager in onCreateContentView.
     */
    lateinit var mineViewPagerAdapter: MineViewPagerAdapter

    /**
     * Remembered by onInstallEvent so that onActivityResult can resume the install after the user
     * comes back from the unknown-sources settings screen.
     */
    var installApkPath: String? = null
    /**
     * Index of the medal banner page that was selected last, or -1 before any selection; the
     * page-change callback uses it to redraw the item that loses its highlight.
     */
    var honourPosition = -1
    /**
     * Kept so that each showBanners call can unregister the callback built for the previous banner
     * list. Otherwise old callbacks would keep running with a stale list size.
     */
    private var bannerPageCallback: ViewPager2.OnPageChangeCallback? = null


    /**
     * Stores the event code as the badge count and raises hasUnread; onCreateContentView and
     * onViewCreated read both later. On success it jumps to the highlight tab if there is one; on
     * failure it jumps to the default tab, in both cases without animation. When no view exists
     * only the view model fields change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(event: WorkPublishEvent) {
        viewModel.badgeCount = event.code
        viewModel.hasUnread = true
        if (event.success) {
            val defaultTab = MineTabDataManager.getHighlightTab()
            val index = defaultTab?.let { MineTabDataManager.indexOfTab(it) }
            // Stops when no highlight tab is set or MineTabDataManager has no index for it.
            if (index == null) return
            if (bindingHolder.hasBinding()) {
                bindingHolder.requireBinding().contentViewPager.setCurrentItem(index, false)
            }
        } else {
            val defaultTab = MineTabDataManager.getDefaultTab()
            val index = MineTabDataManager.indexOfTab(defaultTab) ?: return
            if (bindingHolder.hasBinding()) {
                bindingHolder.requireBinding().contentViewPager.setCurrentItem(index, false)
            }
        }
    }

    /**
     * Opens the garden scene through an asynchronous action route, passing the logged-in user's id
     * as both visitor and owner. Nothing happens when there is no account id.
     */
    fun openUnityGarden() {
        val account = AccountManager.getAccount()
        val userId = account?.id
        if (userId != null) {
            val params = buildGardenParams(userId, userId)
            ActionRouter.runAsyncAction(
                "/unity/open",
                params
                , false,false, false){}
        }
    }

    /**
     * The coin and flower unread flags are read from the current mineData and default to false
     * when it is missing. They are captured into the arguments before resetMineInfo runs, so the
     * personal center still receives them after the reset.
     */
    fun openPersonalCenter() {
        val account = AccountManager.getAccount()
        val userId = account?.id
        if (userId != null) {
            PageNavigator.startScreenIn(navigator,
                PersonalCenterFragment::class.java,
                PersonalCenterArguments(
                    userId,
                    viewModel.mineData.value?.info?.coinUnread ?: false,
                    viewModel.mineData.value?.info?.flowerUnread ?: false
                )
            )
            // Called only after navigation has been requested, and only when a user id exists.
            presenter.resetMineInfo()
        }
    }

    /**
     * Renders one snapshot of account data and profile info into the header. A null data means
     * logged out: the counts go blank, the level and sex labels are hidden and the personal center
     * button turns invisible. A null info hides every block that info drives. It returns at once
     * when there is no view, so observers may call it at any time.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun updateUserInfo(data: AccountData?, info: MineInfo?) {
        if (!bindingHolder.hasBinding()) return
        // Either membership flag switches to the member style. SVIP wins for the icon beside the
        // id, so a user with both flags gets the SVIP icon.
        if (data?.isVip == true || data?.isSvip == true) {
            bindingHolder.requireBinding().personalCenterButton.text = "会员中心"
            bindingHolder.requireBinding().personalCenterButton.setTextColor(Color.parseColor("#6E4B16"))
            bindingHolder.requireBinding().personalCenterButton.setBackgroundResource(R.drawable.main_personal_center_buy_vip_shape)
            if (data?.isSvip == true) {
                bindingHolder.requireBinding().userIdTextView.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.main_front_icon_svip, null
                    ),
                    null, null, null
                )
            } else {
                bindingHolder.requireBinding().userIdTextView.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.main_mine_vip_label_icon, null
                    ),
                    null, null, null
                )
            }
        } else {
            // Non-members get the plain red button and the gray label icon, so the member styling
            // from an earlier call is undone.
            bindingHolder.requireBinding().personalCenterButton.text = "个人中心"
            bindingHolder.requireBinding().personalCenterButton.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.instance,
                    baseR.color.base_text_white
                )
            )
            bindingHolder.requireBinding().personalCenterButton.setBackgroundColor(
                ContextCompat.getColor(
                    BaseApplication.instance,
                    baseR.color.base_red
                )
            )
            bindingHolder.requireBinding().userIdTextView.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.main_mine_gray_vip_label_icon, null
                ),
                null, null, null
            )
        }

        //用户等级
        glideWithFragment(this).load(
            presenter.getSingerIconRes(info)
        ).into(bindingHolder.requireBinding().singerImageView)
        glideWithFragment(this).load(
            presenter.getOwnerIconRes(info)
        ).into(bindingHolder.requireBinding().roomImageView)
        glideWithFragment(this).load(
            presenter.getRichIconRes(info)
        ).into(bindingHolder.requireBinding().richImageView)
        //勋章
        if (!info?.honorUrl.isNullOrBlank()) {
            bindingHolder.requireBinding().imageHonor.visibility = View.VISIBLE
            glideWithFragment(this).load(info?.honorUrl).into(bindingHolder.requireBinding().imageHonor)
        } else {
            bindingHolder.requireBinding().imageHonor.visibility = View.GONE
        }
        // Shown only when createRoomStatus is exactly 1; any other value, or a null info, hides
        // it.
        bindingHolder.requireBinding().familyOwnerImageView.visibility =
            if (info?.createRoomStatus == 1) View.VISIBLE else View.GONE
        // The dot appears when either the coin or the flower unread flag is true.
        bindingHolder.requireBinding().personalCenterDotView.visibility =
            if (info?.coinUnread == true || info?.flowerUnread == true) View.VISIBLE else View.GONE

        // An avatar frame is drawn as a still image or an SVGA animation depending on its display
        // type, then sized from its scale factor. A missing frame clears and hides the view.
        val avatarFrame = info?.avatarFrame
        if (avatarFrame != null) {
            bindingHolder.requireBinding().userLevelImageView.visibility = View.VISIBLE

            val url = avatarFrame.avatarFrameUrl
            when (avatarFrame.displayType) {
                AvatarFrameDisplayType.Image -> {
                    // Clears what the view showed before, then loads the still image into it.
                    bindingHolder.requireBinding().userLevelImageView.clear()
                    glideWithFragment(this).load(url)
                        .centerCrop()
                        .into(bindingHolder.requireBinding().userLevelImageView)
                }

                AvatarFrameDisplayType.Svga -> {
                    bindingHolder.loadSvga(bindingHolder.requireBinding().userLevelImageView, url)
                }
            }
            // The frame is 116dp times the frame's scale, converted to pixels. For example, scale
            // 1.2 gives 139.2dp, which is about 418px on a density-3 screen; width and height get
            // the same value.
            val size = DisplayUtils.dpToPx(BaseApplication.instance, 116f * avatarFrame.scale)
            bindingHolder.requireBinding().userLevelImageView.apply {
                val layoutParams = layoutParams
                layoutParams.width = size
                layoutParams.height = size
                setLayoutParams(layoutParams)
            }
        } else {
            bindingHolder.requireBinding().userLevelImageView.clear()
            bindingHolder.requireBinding().userLevelImageView.visibility = View.GONE
        }
        // The family block needs a non-empty family name. Only the Owner and Deputy roles show the
        // role badge, and any other role hides it.
        if (info != null && !info.familyName.isNullOrEmpty()) {
            bindingHolder.requireBinding().familyContainer.visibility = View.VISIBLE
            bindingHolder.requireBinding().familyNameTextView.text = info.familyName
            if (info.familyRole == FamilyRole.Owner) {
                bindingHolder.requireBinding().familyAdminContainer.visibility = View.VISIBLE
                bindingHolder.requireBinding().tvFamilyRole.text = "族长"
            } else if (info.familyRole == FamilyRole.Deputy) {
                bindingHolder.requireBinding().familyAdminContainer.visibility = View.VISIBLE
                bindingHolder.requireBinding().tvFamilyRole.text = "副族长"
            } else {
                bindingHolder.requireBinding().familyAdminContainer.visibility = View.GONE
            }
        } else {
            bindingHolder.requireBinding().familyContainer.visibility = View.GONE
        }

        // The city label and its divider show or hide together, and an empty city name counts as
        // missing.
        if (info == null || info.cityName.isNullOrEmpty()) {
            bindingHolder.requireBinding().userCityDivider.visibility = View.GONE
            bindingHolder.requireBinding().userCityTextView.visibility = View.GONE
        } else {
            bindingHolder.requireBinding().userCityDivider.visibility = View.VISIBLE
            bindingHolder.requireBinding().userCityTextView.visibility = View.VISIBLE
            bindingHolder.requireBinding().userCityTextView.text = info.cityName
        }

        bindingHolder.requireBinding().userNameTextView.text = data?.name ?: ""
        // With no account data the id line is cleared. The %d conversion formats data.id as a
        // decimal integer.
        bindingHolder.requireBinding().userIdTextView.text =
            if (data != null) String.format("音画号：%d", data.id) else ""
        if (data != null) {
            bindingHolder.requireBinding().levelTextView.text = "Lv.${data.grade}"
            bindingHolder.requireBinding().levelTextView.visibility = View.VISIBLE
        } else {
            bindingHolder.requireBinding().levelTextView.visibility = View.GONE
        }
        // The name's maximum width is the screen width minus three 16dp gaps, an 85dp block and,
        // when logged in, the 55dp level badge. For example, on a 1080px-wide, density-3 screen:
        // 144 + 255 + 165 = 564px reserved, so the name gets at most 516px.
        val levelWidth = if (data != null) DisplayUtils.dpToPx(requireContext(), 55f) else 0
        val iconAndPadding =
            DisplayUtils.dpToPx(requireContext(), 16f) * 3 + DisplayUtils.dpToPx(requireContext(), 85f) + levelWidth
        bindingHolder.requireBinding().userNameTextView.maxWidth = DisplayUtils.getScreenSize(requireActivity()).width - iconAndPadding
        // Missing data falls back to the unknown index. Only the male and female values get a
        // label; anything else hides both the label and its divider.
        val sex = data?.sex ?: Sex.Unknown.index
        if (sex == Sex.Male) {
            bindingHolder.requireBinding().userSexDivider.visibility = View.VISIBLE
            bindingHolder.requireBinding().userSexTextView.visibility = View.VISIBLE
            bindingHolder.requireBinding().userSexTextView.text = "男"
        } else if (sex == Sex.Female) {
            bindingHolder.requireBinding().userSexDivider.visibility = View.VISIBLE
            bindingHolder.requireBinding().userSexTextView.visibility = View.VISIBLE
            bindingHolder.requireBinding().userSexTextView.text = "女"
        } else {
            bindingHolder.requireBinding().userSexDivider.visibility = View.GONE
            bindingHolder.requireBinding().userSexTextView.visibility = View.GONE
        }


        // The male partner is always bound to slot 1. If the initiator is not male, the receiver
        // goes first, so a female initiator ends up in slot 2.
        val cp = info?.cpData
        if (cp != null) {
            bindingHolder.requireBinding().cpContentContainerView.visibility = View.VISIBLE
            if (cp.initiator.sex == Sex.Male) {
                bindCpUsers(cp.initiator, cp.receiver, cp.scheme)
            } else {
                bindCpUsers(cp.receiver, cp.initiator, cp.scheme)
            }
            glideWithFragment(this).load(
                presenter.getCpIconRes(cp)
            ).into(bindingHolder.requireBinding().cpLevelImageView)
        } else {
            bindingHolder.requireBinding().cpContentContainerView.visibility = View.GONE
        }

        // A logged-in user gets an avatar, using the default icon as a placeholder while it loads,
        // plus formatted counts and a visible personal center button.
        if (data != null) {
            glideWithFragment(this).load(data.icon).placeholder(componentsR.drawable.components_default_icon)
                .into(bindingHolder.requireBinding().userIconImageView)
            bindingHolder.requireBinding().fansCountTextView.text = formatCount(data.fansCount)
            bindingHolder.requireBinding().holdCountTextView.text =
                formatCount(data.attentionCount)
            bindingHolder.requireBinding().visitorCountTextView.text =
                formatCount(data.visitCount)
            bindingHolder.requireBinding().likeCountTextView.text = formatCount(data.likeCount)
            bindingHolder.requireBinding().personalCenterButton.visibility = View.VISIBLE
        } else {
            // The sex and city labels are hidden again here because their branches above depend on
            // data and info separately. The button becomes INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            bindingHolder.requireBinding().userSexDivider.visibility = View.GONE
            bindingHolder.requireBinding().userSexTextView.visibility = View.GONE
            bindingHolder.requireBinding().userCityDivider.visibility = View.GONE
            bindingHolder.requireBinding().userCityTextView.visibility = View.GONE
            glideWithFragment(this).load(componentsR.drawable.components_default_icon)
                .into(bindingHolder.requireBinding().userIconImageView)
            bindingHolder.requireBinding().fansCountTextView.text = ""
            bindingHolder.requireBinding().holdCountTextView.text = ""
            bindingHolder.requireBinding().visitorCountTextView.text = ""
            bindingHolder.requireBinding().likeCountTextView.text = ""
            bindingHolder.requireBinding().personalCenterButton.visibility = View.INVISIBLE
        }

        // 勋章墙
        info?.medalList?.let {
            // A null medal list leaves the banner as it was; an empty list still refreshes it,
            // emptying it.
            bindingHolder.requireBinding().honourBanner.refreshData(it)
            if (!it.isNullOrEmpty()) {
                // Starts on the middle medal, so the non-looping banner has neighbours on both
                // sides. For example, five medals open on index 2.
                bindingHolder.requireBinding().honourBanner.setCurrentItem(it.size / 2)
            }
        }
    }

    /**
     * Ignores the request when there is no view or the index falls outside the current tab list,
     * so an event carrying a stale index cannot move the pager.
     */
    fun setContentPage(index: Int) {
        if (bindingHolder.hasBinding() && index in 0 until MineTabDataManager.getTabs().size)
            bindingHolder.requireBinding().contentViewPager.setCurrentItem(index, false)
    }

    /**
     * Reacts only to events aimed at the Mine tab and forwards their page index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChangeEvent(event: MainTabChangeEvent) {
        if (event.tab == MainTab.Mine) {
            setContentPage(event.index)
        }
    }

    override fun isLightStatusBar(): Boolean = false

    /**
     * The binding is stored first because every listener below reaches the views through
     * requireBinding. Observers are registered before the cached data is applied and before
     * banners are requested. The saved tab and the tab counts are restored last, after the pager
     * has its adapter.
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(
            MainMineFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )
        // The title bar fades in over the first 60dp of header collapse. For example, at density 3
        // the distance is 180px, so an offset of -90 gives alpha 0.5, and -200 is clamped to 1.
        // Dark status bar text turns on only when the bar is fully opaque.
        bindingHolder.requireBinding().toolbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val ctx = context
            // The listener can fire after the fragment has lost its context; in that case it does
            // nothing.
            if (ctx != null) {
                val minAlpha = 0f
                val maxAlpha = 1f
                val distance = DisplayUtils.dpToPx(ctx, 60f).toFloat()
                var alpha = (abs(verticalOffset) / distance)
                alpha = max(min(alpha, maxAlpha), minAlpha)
                if (bindingHolder.hasBinding()) {
                    bindingHolder.requireBinding().titleBar.alpha = alpha
                }

                ImmersionBar.with(this)
                    .statusBarDarkFont(alpha >= 1f)
                    .init()
            }
        })
        // The status bar height becomes the top margin of both the top bar and the settings
        // button, so neither sits under the status bar. The casts assume their parents are a
        // Toolbar and a ConstraintLayout.
        val topMargin = statusBarHeight()
        bindingHolder.requireBinding().topTitleBar.apply {
            val layoutParams = layoutParams
            (layoutParams as Toolbar.LayoutParams).topMargin = topMargin
            setLayoutParams(layoutParams)
        }
        bindingHolder.requireBinding().settingImageButton.apply {
            val layoutParams = layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = topMargin
            setLayoutParams(layoutParams)
        }
        bindingHolder.requireBinding().titleBar.setContentInsetsRelative(0, 0)
       
        // The level icons are hidden whenever the base config reports review mode.
        bindingHolder.requireBinding().levelContainer.visibility = if (!ConfigManager.baseConfig.is_review_mode) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bindingHolder.requireBinding().contentViewPager.run {
            adapter = mineViewPagerAdapter
            // Setting the limit to the tab count keeps every tab page alive while the user
            // switches tabs.
            offscreenPageLimit = MineTabDataManager.getTabs().size
            isUserInputEnabled = true
            // The pager does not restore its own page. The page is set explicitly from
            // MineTabDataManager near the end of this method.
            isSaveEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Passes a fractional position to the tab bar. For example, a quarter of the
                    // way from page 1 to page 2 gives 1.25, so the indicator can move smoothly.
                    bindingHolder.requireBinding().mineTabbar.tabIndex = position + positionOffset
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Every settled page, whether reached by swiping, a tab click or
                    // setContentPage, is recorded in MineTabDataManager.
                    MineTabDataManager.selectTabAt(position)
                }

            })
        }
        // A tab click records the selection and then scrolls with animation; onPageSelected
        // records the same index again when the scroll settles.
        for (i in 0 until bindingHolder.requireBinding().mineTabbar.tabs.size) {
            bindingHolder.requireBinding().mineTabbar.tabs[i].run {
                setOnClickListener {
                    MineTabDataManager.selectTabAt(i)
                    bindingHolder.requireBinding().contentViewPager.setCurrentItem(i, true)
                }
            }
        }


        // Both setting buttons open the same screen; only this one uses the debounced listener.
        bindingHolder.requireBinding().settingImageButton.setDebouncedClickListener {
            PageNavigator.startScreenIn(navigator, SettingFragment::class.java)
        }

        bindingHolder.requireBinding().titleSettingsButton.setOnClickListener {
            PageNavigator.startScreenIn(navigator,
                SettingFragment::class.java
            )
        }

        bindingHolder.requireBinding().fansButton.setOnClickListener {
            PageNavigator.startScreenIn(navigator,
                MyFansFragment::class.java
            )
        }
        bindingHolder.requireBinding().followButton.setOnClickListener {
            PageNavigator.startScreenIn(navigator,
                MyFollowFragment::class.java
            )
        }
        bindingHolder.requireBinding().visitButton.setOnClickListener {
            PageNavigator.startScreenIn(navigator,
                MyVisitorFragment::class.java
            )
        }
        bindingHolder.requireBinding().likeButton.setOnClickListener {
            PageNavigator.startScreenIn(navigator,
                LikeMessageFragment::class.java
            )
        }

        // The avatar, the avatar frame and the personal center button all lead to
        // openPersonalCenter.
        bindingHolder.requireBinding().personalCenterButton.setRoundCorners()
        bindingHolder.requireBinding().personalCenterButton.setDebouncedClickListener {
            openPersonalCenter()
        }

        bindingHolder.requireBinding().userIconImageView.setDebouncedClickListener {
            openPersonalCenter()
        }

        bindingHolder.requireBinding().userLevelImageView.setDebouncedClickListener {
            openPersonalCenter()
        }

        // The three level icons open MyLevelFragment with arguments 1, 2 and 3 respectively.
        bindingHolder.requireBinding().singerImageView.setOnClickListener {
            PageNavigator.startScreenIn(navigator,
                MyLevelFragment::class.java,
                MyLevelArguments(1)
            )
        }

        bindingHolder.requireBinding().roomImageView.setOnClickListener {
            PageNavigator.startScreenIn(navigator,
                MyLevelFragment::class.java,
                MyLevelArguments(2)
            )
        }
        bindingHolder.requireBinding().richImageView.setOnClickListener {
            PageNavigator.startScreenIn(navigator,
                MyLevelFragment::class.java,
                MyLevelArguments(3)
            )
        }

        // Navigates only when the cached info has a non-zero family id. The id is sent as a JSON
        // object string under the fragment parameter key.
        bindingHolder.requireBinding().familyContainer.setDebouncedClickListener {
            viewModel.mineData.value?.info?.familyId?.let {
                if (it != 0) {
                    TheRouter.build("/ktv/family/detail").withString(
                        "FRAGMENT_JSON_PARAM_KEY",
                        JsonObject(mapOf("familyId" to JsonPrimitive(it))).toJsonString()
                    ).navigation()
                }
            }
        }
        // The body entry and the title bar entry both open the garden.
        bindingHolder.requireBinding().layoutGarden.setDebouncedClickListener {
            openUnityGarden()
        }
        bindingHolder.requireBinding().layoutTitleGarden.setDebouncedClickListener {
            openUnityGarden()
        }
        bindingHolder.requireBinding().userIconImageView.setRoundCorners()
        // The reveal width is the screen width times 72/244. For example, 1080px gives 318.7,
        // which is truncated to 318px. Looping is off, so the medal list has real ends.
        val honourWidth = DisplayUtils.getScreenSize(requireActivity()).width
        val bannerHeight = honourWidth * 72 / 244.0
        bindingHolder.requireBinding().honourBanner.apply {
            setAdapter(HonourAdapter())
            setLifecycleRegistry(this@MineFragment.viewLifecycleOwner.lifecycle)
            setPageStyle(8, 0.72f)
            setRevealWidth(bannerHeight.toInt())
            setOffScreenPageLimit(1)
            setCanLoop(false)
            // The clicked item is looked up in the banner's data and cast to MedalInfo; an index
            // past the end does nothing.
            setOnPageClickListener { _, position ->
                val data = bindingHolder.requireBinding().honourBanner.data
                data.getOrNull(position)
                    ?.let { showMedalDialog(it as MedalInfo) }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Marks the new selection in the adapter, then redraws the old and new items.
                    // The old index is redrawn only if it is still inside the list, which may have
                    // shrunk after a refresh.
                    val adapter = bindingHolder.requireBinding().honourBanner.adapter as HonourAdapter
                    adapter.selectedPosition = position
                    if (honourPosition != -1 && honourPosition < adapter.itemCount) {
                        adapter.notifyItemChanged(honourPosition)
                    }
                    honourPosition = position
                    adapter.notifyItemChanged(position)
                }
            })
            create()
        }
        // Every new mineData or bannerList value is pushed to the views for as long as this view's
        // lifecycle lasts.
        viewModel.mineData.observe(viewLifecycleOwner) {
            updateUserInfo(it.accountData, it.info)
        }
        viewModel.bannerList.observe(viewLifecycleOwner) {
            showBanners(it)
        }
        // Applies any cached data right away, before the view is returned, rather than waiting for
        // the observer's first delivery.
        viewModel.mineData.value?.let {
            updateUserInfo(it.accountData, it.info)
        }

        presenter.requestBannerData()

        // Shows the popup 1.2 seconds after the view is built. The scope belongs to the view model
        // and can outlive this view, so the binding and the count are checked again after the
        // delay. The count is reset to 0 so the popup appears only once.
        if (viewModel.badgeCount > 0) {
            viewModel.viewModelScope.launch {
                delay(1200)
                if (bindingHolder.hasBinding() && viewModel.badgeCount > 0) {
                    HaveFlowerPopupView(
                        this@MineFragment,
                        viewModel.badgeCount
                    ).show()
                    viewModel.badgeCount = 0
                }
            }
        }

        // Restores the tab last stored in MineTabDataManager and reapplies every stored tab count
        // to the new tab bar.
        setContentPage(MineTabDataManager.indexOfCurrentTab())
        val tabCounts = MineTabDataManager.getItemCounts()
        for ((index, count) in tabCounts.withIndex()) {
            updateTabCount(index, count)
        }

        return bindingHolder.requireBinding().root
    }

    /**
     * Builds the garden route's parameter string. For example, ids 42 and 42 give
     * {"scene":"Garden","gardenInfo":{"user_id":42,"owner_user_id":42}}.
     */
    fun buildGardenParams(userId: Int, ownerId: Int): String {
        return JsonObject(
            mapOf(
                "scene" to JsonPrimitive("Garden"),
                "gardenInfo" to JsonObject(
                    mapOf(
                        "user_id" to JsonPrimitive(userId),
                        "owner_user_id" to JsonPrimitive(ownerId)
                    )
                )
            )
        ).toJsonString()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old pager before the view goes
        // away; the next onCreateContentView attaches it to a new pager.
        bindingHolder.requireBinding().contentViewPager.adapter = null
        super.onDestroyView()
    }


    /**
     * Rebuilds the banner carousel for a new list. Auto-play is stopped first so it never runs on
     * an outdated adapter. An empty list just hides the carousel.
     */
    fun showBanners(list: List<Banner>) {
        bindingHolder.requireBinding().bannerLoopViewPager.cancelAutoPlay()
        if (list.isEmpty()) {
            bindingHolder.requireBinding().bannerLoopViewPager.visibility = View.GONE
        } else {
            // The usable width is the screen width minus 16dp on each side. Heights use integer
            // division. For example, 1080px at density 3 gives 984px, a pager height of 984*83/343
            // = 238 and an item height of 984*110/343 = 315.
            val screenWidth = DisplayUtils.getScreenSize(requireActivity()).width - DisplayUtils.dpToPx(BaseApplication.instance, 16f) * 2
            val viewPagerHeight = screenWidth * 83 / 343
            val itemHeight = screenWidth * 110 / 343
            val layoutParams = bindingHolder.requireBinding().bannerLoopViewPager.layoutParams
            layoutParams.height = viewPagerHeight
            bindingHolder.requireBinding().bannerLoopViewPager.layoutParams = layoutParams
            bindingHolder.requireBinding().bannerLoopViewPager.visibility = View.VISIBLE
            bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.offscreenPageLimit = 1
            // Auto-play runs only when there is more than one banner to rotate through.
            bindingHolder.requireBinding().bannerLoopViewPager.autoPlayEnabled =
                list.size > 1
            bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.adapter =
                BannerAdapter(this@MineFragment, itemHeight, list, itemClick = {
                    if (it.type == 28) {
                        // Type 28 banners treat the scheme itself as a download address: a toast
                        // is shown, the presenter starts the download and the event is tracked.
                        val download = it.scheme
                        showToast("开始下载...")
                        presenter.downloadApk(download)
                        StatUtils.trackEvent("jizan_banner")
                    } else {
                        // For every other type the scheme is Base64 text, decoded to a UTF-8
                        // command string; malformed Base64 makes decode throw an
                        // IllegalArgumentException.
                        val value = Base64.decode(it.scheme, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
                        // Type 26 banners with ad parameters go through two decoding steps: the
                        // command, then its param as action data. The url argument is taken as
                        // plain text and opens a web view, and the ad click is reported. A missing
                        // arguments map or url means nothing happens.
                        if (it.type == 26 && it.ad_param != null) {
                            jsonConfig.decodeFromString(CommandData.serializer(), value)
                                .param
                                .let { param -> jsonConfig.decodeFromJsonElement(CommandActionData.serializer(), param) }
                                .arguments
                                ?.get("url")
                                ?.toPlainString()
                                ?.let { url ->
                                    WebViewActivity.start(requireContext(), url)
                                    presenter.sendAdClickEvent(
                                        it.ad_param!!.ad_id,
                                        it.ad_param!!.position
                                    )
                                }
                        } else {
                            // Any other command goes to ActionRouter. Its busy callback is
                            // relaunched in viewModelScope, whose dispatcher is the main thread,
                            // before it shows or hides the loading indicator.
                            ActionRouter.executeCommand(value) { isHandling ->
                                viewModel.viewModelScope.launch {
                                    if (isHandling) {
                                        showLoading()
                                    } else {
                                        hideLoading()
                                    }
                                }
                            }
                        }
                    }
                })
            // Indicators are rebuilt from scratch: one 10x4dp rounded bar per banner with 2dp
            // margins on both sides, and none at all for a single banner.
            bindingHolder.requireBinding().indicatorContainer.removeAllViews()
            if (list.size > 1) {
                bindingHolder.requireBinding().indicatorContainer.visibility = View.VISIBLE
                for (i in list.indices) {
                    val indicatorView = Container(requireContext())
                    indicatorView.cornerRadius =
                        DisplayUtils.dpToPx(BaseApplication.instance, 2f).toFloat()
                    val width = DisplayUtils.dpToPx(BaseApplication.instance, 10f)
                    val height = DisplayUtils.dpToPx(BaseApplication.instance, 4f)
                    val layoutParams = LinearLayout.LayoutParams(width, height)
                    layoutParams.marginStart = DisplayUtils.dpToPx(BaseApplication.instance, 2f)
                    layoutParams.marginEnd = DisplayUtils.dpToPx(BaseApplication.instance, 2f)
                    bindingHolder.requireBinding().indicatorContainer.addView(
                        indicatorView,
                        layoutParams
                    )
                }
            } else {
                bindingHolder.requireBinding().indicatorContainer.visibility = View.GONE
            }

            // Removes the callback built for the previous list, so only the current list's size is
            // used for indexing.
            bannerPageCallback?.let { bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.unregisterOnPageChangeCallback(it) }
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    runCatching {
                        // The raw pager position is saved in coinLimit so that a later showBanners
                        // call returns to the same page. The indicator index wraps, so position 7
                        // with 3 banners highlights indicator 1. Any exception inside is swallowed
                        // by runCatching.
                        viewModel.coinLimit = position
                        val index = position % list.size
                        for (i in 0 until bindingHolder.requireBinding().indicatorContainer.childCount) {
                            val child: View =
                                bindingHolder.requireBinding().indicatorContainer.getChildAt(
                                    i
                                )
                            child.setBackgroundColor(if (i == index) Color.parseColor("#E5FFFFFF") else Color.parseColor("#33FFFFFF"))
                        }
                    }
                }
            }
            bannerPageCallback = callback
            bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.registerOnPageChangeCallback(callback)
            // Jumps without animation to the saved position.
            bindingHolder.requireBinding().bannerLoopViewPager.viewPager2.setCurrentItem(
                viewModel.coinLimit,
                false
            )
            if (list.size > 1) {
                bindingHolder.requireBinding().bannerLoopViewPager.restartAutoPlay()
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 65670 is the request code sent by installApkWithPermissionCheck. The install is retried
        // only if the user granted unknown-source installs. This request code never reaches super,
        // whether or not the install runs.
        if (requestCode == 65670 && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context?.packageManager?.let {
                    if (it.canRequestPackageInstalls()) {
                        installApkPath?.let {
                            val file = File(it)
                            installApk(file)
                        }
                    }
                }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        resources // 先访问 resources，再交给父类处理
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Registering here keeps the subscriptions active for the fragment's whole lifetime, even
     * while it has no view, which is why the handlers guard their view access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The adapter captures the tab list as it is at creation time.
        mineViewPagerAdapter = MineViewPagerAdapter(this, MineTabDataManager.getTabs())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Refreshes the profile whenever the fragment is shown again; onResume requests it too.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.requestMineData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(logoutEvent: LogoutEvent) {
        // Clears the view model data through the presenter.
        presenter.clearMineData()
    }

    override fun onPause() {
        // Auto-play is paused while the screen is in the background and restarted in onResume.
        super.onPause()
        if (bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().bannerLoopViewPager.cancelAutoPlay()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.requestMineData()
        // Restarts auto-play only when more than one banner is loaded and a view exists.
        if ((viewModel.bannerList.value?.size
                ?: 0) > 1
            && bindingHolder.hasBinding()
        ) {
            bindingHolder.requireBinding().bannerLoopViewPager.restartAutoPlay()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTabSumEvent(event: MineTabItemCountChangeEvent) {
        // The event's first value picks the tab index and the second is the count shown on it.
        updateTabCount(event.firstCount, event.secondCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only while logged in and only once per unread flag raised by onWorkPublishEvent,
        // because the flag is cleared straight away.
        if (AccountManager.isLoggedIn() && viewModel.hasUnread) {
            viewModel.hasUnread = false
            // On API 33 and later, an explanation dialog is shown before the runtime request, but
            // only while settings still allow asking. A NotRequest result switches that setting
            // off, so the dialog is not shown again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permission = Permission(
                    Manifest.permission.POST_NOTIFICATIONS,
                    BaseApplication.instance
                )
                if (!permission.isGranted() && MainModule.instance.settings.shouldRequestNotificationPermission) {
                    val dialog = AlertDialog.Builder(this).run {
                        setTitle("提示")
                        content = "为了能及时收到其他用户给您的作品的点赞评论，请打开系统通知功能\n"
                        okText = "确定"
                        canceledOnTouchOutside = false
                        onOkClick = { dialog ->
                            dialog.dismiss()
                            requireScreenActivity().requestPermissions(listOf(permission), false) { state ->
                                if (state == PermissionState.NotRequest) {
                                    MainModule.instance.settings.shouldRequestNotificationPermission = false
                                }
                            }

                        }
                        build()
                    }
                    dialog.show()
                }
            } else {
                // On older versions no runtime request is made: when the permission helper reports
                // no grant, the setting is switched off and the shared notification dialog is
                // shown.
                if (!Permission(Manifest.permission.POST_NOTIFICATIONS, BaseApplication.instance).isGranted()) {
                    // not allowed
                    MainModule.instance.settings.shouldRequestNotificationPermission = false
                    PermissionUtils.showNotificationDialog(this)
                }
            }
        }


    }

    /**
     * 安装apk
     */
    fun installApk(apkfilePath: File) {
        // Hands the APK to the system installer in a new task. The file is exposed as a content
        // URI through the app's FileProvider, whose authority is the app name plus
        // ".fileprovider". The read grant lets the installer open it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        val uri = FileProvider.getUriForFile(
            BaseApplication.instance, BaseApplication.instance.appName + ".fileprovider",
            apkfilePath
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    /**
     * 检查安装未知来源应用的权限，有权限时安装apk，否则跳转系统设置申请
     */
    fun installApkWithPermissionCheck(apkfilePath: File) {
        // From API 26 installing needs the unknown-sources permission; without it the system
        // settings screen for this package opens, and onActivityResult resumes the install. With
        // no context nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.packageManager?.let {
                if (it.canRequestPackageInstalls()) {
                    installApk(apkfilePath)
                } else {
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + BaseApplication.instance.appName)
                        ), 65670
                    )
                }
            }
        } else {
            installApk(apkfilePath)
        }
    }

    /**
     * Appends the count to the tab title in a 16dp span, and only when it is positive. For
     * example, the title "Works" with 3 gives "Works 3", and the span covers the last two
     * characters " 3". A count of 0 gives an empty span at the end. An unknown index or a missing
     * view changes nothing.
     */
    @SuppressLint("SetTextI18n")
    fun updateTabCount(index: Int, count: Int) {
        bindingHolder.binding?.let {
            val button =
                it.mineTabbar.tabs.getOrNull(index)
                    ?: return
            val tab = MineTabDataManager.getTabs().getOrNull(index) ?: return
            val text = if (count > 0) " $count" else ""
            val title = SpannableString(tab.title + text)
            title.setSpan(
                AbsoluteSizeSpan(16, true),
                title.length - text.length,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            button.text = title
        }
    }

    /**
     * Opens the medal dialog in editable mode.
     */
    fun showMedalDialog(info: MedalInfo) {
        ShowMedalDialog(this, info, readOnly = false).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInstallEvent(event: InstallEvent) {
        // The path is stored before the permission check, so onActivityResult can resume with it
        // if the settings screen is shown.
        this.installApkPath = event.filePath
        installApkWithPermissionCheck(File(event.filePath))
    }

    /**
     * Binds both partners' avatars and optional SVGA frames; a missing frame clears that slot. The
     * pair's scheme is Base64-decoded once, and both avatars share one click listener that runs
     * the resulting command and shows the loading indicator while ActionRouter reports it busy.
     */
    fun bindCpUsers(user1: User, user2: User, scheme: String) {
        glideWithFragment(this@MineFragment).load(user1.icon)
            .placeholder(componentsR.drawable.components_default_icon)
            .into(bindingHolder.requireBinding().cpUser1IconImageView)
        val avatarFrameSvg1 = user1.avatarFrame
        if (avatarFrameSvg1 != null) {
            bindingHolder.loadSvga(
                bindingHolder.requireBinding().cpUser1LevelImageView,
                avatarFrameSvg1.url
            )
        } else {
            bindingHolder.requireBinding().cpUser1LevelImageView.clear()
        }
        glideWithFragment(this@MineFragment).load(user2.icon)
            .placeholder(componentsR.drawable.components_default_icon)
            .into(bindingHolder.requireBinding().cpUser2IconImageView)
        val avatarFrameSvg2 = user2.avatarFrame
        if (avatarFrameSvg2 != null) {
            bindingHolder.loadSvga(
                bindingHolder.requireBinding().cpUser2LevelImageView,
                avatarFrameSvg2.url
            )
        } else {
            bindingHolder.requireBinding().cpUser2LevelImageView.clear()
        }

        bindingHolder.requireBinding().cpUser1IconImageView.setRoundCorners()
        bindingHolder.requireBinding().cpUser2IconImageView.setRoundCorners()
        val ctaUrl = Base64.decode(scheme, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
        val command = View.OnClickListener {
            ActionRouter.executeCommand(ctaUrl) { isHandling ->
                viewModel.viewModelScope.launch {
                    if (isHandling) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }
        }
        bindingHolder.requireBinding().cpUser1IconImageView.setDebouncedClickListener(command)
        bindingHolder.requireBinding().cpUser2IconImageView.setDebouncedClickListener(command)
    }
}
