/*
 * Builds the main screen's view. It inflates the binding and keeps it in a holder, then passes the
 * root and a tab-to-button map to the base class's bindTabBar. The create and guide buttons both
 * lead into one create flow. The guide's visibility comes from a persisted setting that the guide
 * button sets to true. The create flow's checks run in order, and the draft check answers through
 * a callback that is moved back onto the UI thread before any UI is shown.
 */
package tv.solrozo.modules.main.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabManager
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.databinding.MainMainFragmentBinding

/**
 * 主页面（/main/main）：底部标签为首页（视频流）、K歌、聊天、我的，中间为创作按钮。
 * The guide over the create button shows until it is first used.
 */
class MainFragment : BaseMainFragment<MainViewModel, MainPresenter>() {

    private val bindingHolder = ViewBindingHolder<MainMainFragmentBinding>(this)

    override val tabs: List<MainTab>
        get() = MainTabManager.tabs

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainMainFragmentBinding.inflate(inflater, container, false)
        // Kept in the holder so the guide click listener can read it back through requireBinding.
        bindingHolder.setBinding(binding)
        bindTabBar(
            binding.root,
            mapOf(
                MainTab.Flow to binding.homeButton,
                MainTab.KTV to binding.ktvButton,
                MainTab.Chat to binding.chatButton,
                MainTab.Mine to binding.mineButton
            )
        )
        binding.createButton.setOnClickListener {
            startCreate()
        }
        // Shown only while the flag is false, so once a guide click sets it, later views start
        // with the guide hidden.
        binding.guideContainer.isVisible = !MainModule.settings.hasShownMainFragmentGuide
        binding.guideCreateButton.setOnClickListener {
            // Set before hiding the guide and starting the flow, so the guide stays dismissed even
            // if the flow returns early on login or storage.
            MainModule.settings.hasShownMainFragmentGuide = true
            bindingHolder.requireBinding().guideContainer.isVisible = false
            startCreate()
        }
        return binding.root
    }

    /**
     * 创作：需登录；存储空间不足时提示；有未完成的草稿时先询问是否打开，否则进入选歌。
     */
    private fun startCreate() {
        if (!AccountManager.isLoggedIn) {
            // Returns right after asking for login with an empty callback, so the user must tap
            // create again after logging in.
            BaseApplication.loginManager?.checkLoginState { }
            return
        }
        if (!MainUtils.hasEnoughFreeStorage()) {
            MainUtils.showStorageLowDialog(this)
            return
        }
        MainUtils.checkPendingDraft { pendingDraft ->
            activity?.runOnUiThread {
                if (pendingDraft != null) {
                    // The callback shows or hides this fragment's loading indicator while the
                    // draft opens.
                    MainUtils.showOpenDraftPopupView(this, pendingDraft) { loading ->
                        if (loading) showLoading() else hideLoading()
                    }
                } else {
                    PageNavigator.navigateToPage("solrozo", "mv/choose_song")
                }
            }
        }
    }
}
