/*
 * Hosts the main screen, which holds a home tab, a mine tab and a create button, and offers a
 * quick-create popup to users who are not logged in. Both tab fragments are added to one container
 * once, and the selected-tab LiveData in the view model decides which one is shown. Create actions
 * are sent to the Create module as router actions with JSON payloads, and their results are
 * decoded as ActionResult or SongParseResult. Async results are moved onto the UI thread through
 * the activity, and are dropped if the fragment has been detached. A flag shared by willPush,
 * showQuickCreatePopupView and the popup's onShow handler stops the popup from appearing over a
 * pushed screen.
 */
package tv.solrozo.main.main.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.bytedance.applog.AppLog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.solrozo.base.ActionResult
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.base.Route
import tv.solrozo.base.route
import tv.solrozo.base.router
import tv.solrozo.library.ui.AlertView
import tv.solrozo.mail.utils.getClipboardText
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.CopyAssetResourcesState
import tv.solrozo.main.base.ResourceManager
import tv.solrozo.main.base.model.SongParseData
import tv.solrozo.main.base.model.SongParseResult
import tv.solrozo.main.main.R
import tv.solrozo.main.main.component.model.TemporaryScope
import tv.solrozo.main.main.component.model.TemporaryScopedData
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.main.main.databinding.MainMainFragmentBinding
import tv.solrozo.main.main.home.HomeFragment
import tv.solrozo.main.main.login.LoginFragment
import tv.solrozo.main.main.mine.MineFragment
import tv.solrozo.main.main.mine.WorkPublishEvent
import tv.solrozo.main.main.video.VideoPlayerArguments
import tv.solrozo.main.main.video.VideoPlayerFragment
import tv.solrozo.navigation.NavigatableFragment

class MainFragment : NoneArgumentsScreenFragment<MainViewModel, MainPresenter>(), QuickCreatePopupViewDelegate {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration is paired with the unregister call in onDestroy, so onWorkPublishEvent
        // only fires between onCreate and onDestroy.
        EventBus.getDefault().register(this)

        // 按下home键再回到App，FragmentManager会自动恢复需要显示的Fragment
        if (savedInstanceState != null) {
            // After a restore, the FragmentManager has already re-added both children, so they are
            // found by tag rather than created again, which would add duplicates to the container.
            homeFragment = childFragmentManager.findFragmentByTag(HOME_FRAGMENT_TAG) as HomeFragment
            mineFragment = childFragmentManager.findFragmentByTag(MINE_FRAGMENT_TAG) as MineFragment
        }
        // Both tabs live in the same container, and only show and hide in setSelectedTab switch
        // between them. Any child not found by tag is created and added here in one commit.
        childFragmentManager.beginTransaction().apply {
            if (homeFragment == null) {
                homeFragment = router.createFragment(HomeFragment::class.java)
                add(R.id.fragment_container, homeFragment!!, HOME_FRAGMENT_TAG)
            }
            if (mineFragment == null) {
                mineFragment = router.createFragment(MineFragment::class.java)
                add(R.id.fragment_container, mineFragment!!, MINE_FRAGMENT_TAG)
            }
            commit()
        }

        // Later tab changes, including posts from onBackPressed and onWorkPublishEvent, reach the
        // UI through this observer.
        viewModel.selectedTab.observe(this) { selectedTab ->
            setSelectedTab(selectedTab)
        }
    }

    private var _binding: MainMainFragmentBinding? = null
    /**
     * Only valid between onCreateContentView and onDestroyView, and it throws once _binding is
     * cleared.
     */
    private val binding get() = _binding!!

    companion object {
        private const val HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG"
        private const val MINE_FRAGMENT_TAG = "MIME_FRAGMENT_TAG"
    }

    private var quickCreatePopupView: QuickCreatePopupView? = null
    /**
     * A one-shot guard. willPush sets it to false when no popup is showing, and the next
     * showQuickCreatePopupView call or onShow callback resets it to true and cancels that showing.
     */
    private var canPopQuickCreatePopupView = true
    private var homeFragment: HomeFragment? = null
    private var mineFragment: MineFragment? = null

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MainMainFragmentBinding.inflate(inflater, container, false)

        binding.also {
            it.homeButton.setOnClickListener {
                AppLog.onEventV3("main_home_click")
                presenter.selectHomeTab()
            }
            it.mineButton.setOnClickListener {
                AppLog.onEventV3("main_mine_click")
                presenter.selectMineTab()
            }
            it.createButton.setOnClickListener {
                AppLog.onEventV3("create_button_click")
                // Creating requires the copied asset resources. NONE and FAILED only show a toast,
                // and SUCCEED goes on to a login check before startWork.
                when (ResourceManager.copyAssetResourcesState) {
                    CopyAssetResourcesState.NONE -> toast("资源准备中")
                    CopyAssetResourcesState.FAILED -> toast("资源准备失败")
                    CopyAssetResourcesState.SUCCEED -> {
                        if (!AccountManager.loggedIn) {
                            // When the user is not logged in, work starts only if the login screen
                            // reports success.
                            LoginFragment.showLoginFragment { loggedIn ->
                                if (loggedIn) {
                                    startWork()
                                }
                            }
                        } else {
                            startWork()
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        if (!AccountManager.loggedIn) {
            // A user who is not logged in always lands on the home tab, whatever tab was selected
            // before.
            viewModel.selectedTab.value = 0
        }
        // The popup shows only when created is false or the view model asked for it, so it does
        // not reappear on every view rebuild.
        showQuickCreatePopupView(created)

        // The view was just inflated, so the current tab is applied here at once rather than
        // waiting for the observer.
        viewModel.selectedTab.value?.let { selectedTab ->
            setSelectedTab(selectedTab)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A screen pushed on top closes a visible popup. If none is visible, the next attempt to show
     * one is cancelled instead.
     */
    override fun willPush(fragment: NavigatableFragment) {
        super.willPush(fragment)
        val view = quickCreatePopupView
        if (view != null && view.isShowing) {
            view.dismiss()
        } else {
            canPopQuickCreatePopupView = false
        }
    }

    // 未登录且安装了全民K歌时弹出快速创作窗口，剪切板中有可用的歌曲链接时一并带上
    private fun showQuickCreatePopupView(created: Boolean) {
        // This consumes the flag set by willPush: a single skipped call resets it to true and
        // drops any pending request from the help button.
        if (!canPopQuickCreatePopupView) {
            canPopQuickCreatePopupView = true
            viewModel.showQuickCreatePopupView = false
            return
        }

        // Three conditions must all hold: not logged in, a first creation or an explicit request,
        // and the app with the checked package name installed.
        if (!AccountManager.loggedIn && (!created || viewModel.showQuickCreatePopupView) && BaseApplication.instance.isInstalledApp("com.tencent.karaoke")) {
            AppLog.onEventV3("main_show_quick_create_popup_window")
            // An existing popup is reused, so its url and delegate survive repeated calls.
            val view = quickCreatePopupView ?: QuickCreatePopupView(requireActivity())
            view.delegate = this

            // This covers a push that lands while the popup is being shown: the flag is consumed
            // and the popup closes right away.
            view.onShow = {
                if (!canPopQuickCreatePopupView) {
                    canPopQuickCreatePopupView = true
                    viewModel.showQuickCreatePopupView = false
                    view.dismiss()
                }
            }
            val text = getClipboardText(requireContext())
            if (text.isNotEmpty()) {
                // The clipboard text is accepted as the popup url only when the Create module's
                // check_url action returns ret true. A null or undecodable result leaves url
                // unset.
                val result = router.doAction(BaseApplication.instance.moduleManager.getModule(Route.Module.Create.moduleName).getPath("song/check_url"), SongParseData(text).toJsonString())
                if (result != null && BaseModel.decodableFromJsonString<ActionResult>(result)?.ret == true) {
                    view.url = text
                }
            }

            view.show()
            quickCreatePopupView = view
        }
    }

    /**
     * Values other than 0 and 1 leave both fragments as they are and commit an empty transaction.
     * The two non-null assertions depend on onCreate having set both fragments.
     */
    private fun setSelectedTab(selectedTab: Int) {
        childFragmentManager.beginTransaction().also {
            when (selectedTab) {
                0 -> {
                    binding.homeButtonIcon.setImageResource(R.drawable.main_main_tabbar_home_selected)
                    binding.homeButtonText.setTextColor(getColor(R.color.base_text_black))
                    binding.mineButtonIcon.setImageResource(R.drawable.main_main_tabbar_mine)
                    binding.mineButtonText.setTextColor(getColor(R.color.base_text_light_gray))

                    it.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                    it.show(homeFragment!!)
                    it.hide(mineFragment!!)
                }
                1 -> {
                    binding.homeButtonIcon.setImageResource(R.drawable.main_main_tabbar_home)
                    binding.homeButtonText.setTextColor(getColor(R.color.base_text_light_gray))
                    binding.mineButtonIcon.setImageResource(R.drawable.main_main_tabbar_mine_selected)
                    binding.mineButtonText.setTextColor(getColor(R.color.base_text_black))

                    it.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                    it.show(mineFragment!!)
                    it.hide(homeFragment!!)
                }
            }
            it.commit()
        }
    }

    override fun onBackPressed() {
        // From the mine tab, back returns to home instead of leaving. postValue applies
        // asynchronously through the observer.
        when (viewModel.selectedTab.value) {
            0 -> super.onBackPressed()
            1 -> viewModel.selectedTab.postValue(0)
            else -> {
                super.onBackPressed()
            }
        }
    }

    // 窗口获得焦点时才去检测剪切板
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val view = quickCreatePopupView
        // The clipboard is checked again only while the popup is showing. Text equal to the
        // current url is skipped, so the check action is not repeated for the same link.
        if (view != null && hasFocus && view.isShowing) {
            getClipboardText(requireContext()).takeIf { it.isNotEmpty() && it != view.url }?.also { text ->
                val result = router.doAction(BaseApplication.instance.moduleManager.getModule(Route.Module.Create.moduleName).getPath("song/check_url"), SongParseData(text).toJsonString())
                if (result != null && BaseModel.decodableFromJsonString<ActionResult>(result)?.ret == true) {
                    AppLog.onEventV3("main_quick_create_link_detected")
                    view.url = text
                }
            }
        }
    }

    /**
     * Asks the Create module whether an unfinished draft exists. A null or undecodable result
     * counts as false and goes straight to the choose_subject route.
     */
    fun startWork(){
        router.doAsyncAction(
            BaseApplication.instance.moduleManager.getModule(Route.Module.Create.moduleName).getPath("draft/check_pending"),
            EmptyModel().toJsonString()
        ) {
            val ret: Boolean =
                BaseModel.decodableFromJsonString<ActionResult>(it ?: "")?.ret ?: false
            // The result callback is switched to the UI thread, and it is dropped when the
            // fragment no longer has an activity.
            activity?.runOnUiThread {
                //根据结果判断是否有未完成的作品
                if (ret) {
                    AlertView.Builder(requireActivity()).run {
                        setTitle("提示")
                        setContent("上次视频编辑未完成，是否继续?")
                        setOkButtonText("确定")
                        // Continuing opens the pending draft behind a loading view, which is
                        // hidden when that async action calls back, whatever its result.
                        setOkAction {
                            it.dismiss()
                            showLoadingView()
                            router.doAsyncAction(
                                BaseApplication.instance.moduleManager.getModule(Route.Module.Create.moduleName).getPath("draft/open_pending"),
                                EmptyModel().toJsonString()
                            ) {
                                activity?.runOnUiThread {
                                    hideLoadingView()
                                }
                            }
                        }
                        setCancelButtonText("取消")
                        setCancelAction {
                            it.dismiss()
                            router.route(Route.Module.Create, "choose_subject")
                        }
                        build()
                    }.show()
                } else {
                    router.route(Route.Module.Create, "choose_subject")
                }
            }
        }
    }

    /**
     * A missing url leads to a help dialog, and cancelling it shows the popup again. A url
     * requires login before parsing, and a cancelled login also restores the popup.
     */
    override fun onCreateButtonClicked(window: QuickCreatePopupView) {
        window.dismiss()
        val url = window.url
        if (url == null) {
            val builder = AlertView.Builder(requireActivity()).apply {
                setTitle("提示")
                setContent("没有找到歌曲链接，请到全民K歌等音乐平台复制歌曲链接")
                setOkButtonText("查看帮助")
                setCancelButtonText("取消")
                setOkAction {
                    it.dismiss()
                    router.route(Route.Module.Create, "choose_song_import_help")
                }
                setCancelAction {
                    it.dismiss()
                    window.show()
                }
            }
            builder.build().show()
        } else {
            LoginFragment.showLoginFragment { loggedIn ->
                if (loggedIn) {
                    AppLog.onEventV3("main_quick_create_start_create")
                    // The screen is kept on while the song is parsed. The flag is cleared on
                    // failure and once a scene arrives.
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    showLoadingView()
                    router.doAsyncAction(BaseApplication.instance.moduleManager.getModule(Route.Module.Create.moduleName).getPath("song/parse"), SongParseData(url).toJsonString()) { result ->
                        val songParse = BaseModel.decodableFromJsonString<SongParseResult>(result ?: "")
                        activity?.runOnUiThread {
                            // A null decode or ret false ends the flow with the server message, or
                            // with a default text when there is none.
                            if (songParse == null || !songParse.ret) {
                                hideLoadingView()
                                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                toast(songParse?.message ?: "出错了，请稍后再试")
                                return@runOnUiThread
                            }
                            songParse.data?.let { data ->
                                val scene = data.scene
                                // A result that carries a scene finishes the flow: that single
                                // scene becomes the temporary list, and the player opens at index
                                // 0 once the list is reloaded.
                                if (scene != null) {
                                    hideLoadingView()
                                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                    getScopedData(TemporaryScope::class.java, TemporaryScopedData::class.java).also {
                                        it.temporaryData = listOf(scene)
                                        it.reload {
                                            navigator.pushScreen(
                                                VideoPlayerFragment::class.java,
                                                VideoPlayerArguments(VideoPlayerListType.Temporary, 0)
                                            )
                                        }
                                    }
                                } else {
                                    // Without a scene, the result is shown as progress. For
                                    // example, a rate of 40 is shown in the loading text as 40%.
                                    setLoadingText("正在生成：${data.rate}%")
                                }
                            }
                        }
                    }
                } else {
                    window.show()
                }
            }
        }
    }

    override fun onHelpButtonClicked(window: QuickCreatePopupView) {
        window.dismiss()
        // This makes the popup come back when the user returns from the help screen, even though
        // created is then true.
        viewModel.showQuickCreatePopupView = true
        router.route(Route.Module.Create, "choose_song_import_help")
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(event: WorkPublishEvent){
        // Switches to the mine tab after a work is published, through the same tab observer.
        presenter.viewModel.selectedTab.postValue(1)
    }

    /**
     * The screen opens without login, and the create and quick-create actions each ask for login
     * on their own.
     */
    override val needLogin: Boolean
        get() = false

    override val isFullScreenMode: Boolean
        get() = true

    override val isNavigationBarHidden: Boolean
        get() = true
}

private const val HOME_TAB = 0
private const val MINE_TAB = 1
private const val HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG"
private const val MIME_FRAGMENT_TAG = "MIME_FRAGMENT_TAG"
