/*
 * Gathers main-screen helpers that work with BaseMainViewModel, the account state and
 * ActionRouter. The popup request marks the view model interactive after a successful fetch, then
 * either posts garden data or runs a decoded command. Tab switches that need login store the
 * target in selectedTab, and consumePendingTab or resumePendingTab later clear it and switch.
 * Draft helpers ask the solrozo module for a pending draft, show a popup, and route its edit or
 * delete buttons to asynchronous actions. Storage helpers compare free space on the data directory
 * with a 100 MiB floor and show a warning dialog.
 */
package tv.solrozo.modules.main.main

import android.os.Environment
import android.util.Base64
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.ActionResult
import tv.solrozo.base.screen.EmptyActionResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabManager
import tv.solrozo.libraries.navigation.Navigator
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.utils.availableBytes
import tv.solrozo.modules.main.main.popup.OpenDraftPopupView

object MainUtils {

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, the floor used by hasEnoughFreeStorage; the dialog
     * text refers to the same 100M.
     */
    const val MIN_FREE_STORAGE_BYTES = 100 * 1024 * 1024L

    fun requestPopupInfo(viewModel: BaseMainViewModel) {
        // 规避出现再次弹窗问题
        if (viewModel.interactive) {
            return
        }
        if (!AccountManager.isLoggedIn) {
            return
        }
        viewModel.viewModelScope.launch {
            try {
                val response = NetworkManager
                    .request(PopupRequest(0), PopupResponse::class).data
                // Set before the popup_show and tab checks, so a hidden or suppressed popup still
                // counts as handled; a failed request leaves it false and a later call retries.
                viewModel.interactive = true
                if (!response.popup_show) {
                    return@launch
                }
                // "我的"页面不显示该弹窗
                val mainTabData = viewModel.tabData.value
                if (mainTabData == MainTab.Mine) {
                    return@launch
                }
                // A garden payload goes to the popupGarden LiveData for an observer to display;
                // otherwise scheme holds Base64 text that is decoded as UTF-8 and run as a
                // command.
                if (response.garden != null) {
                    viewModel.popupGarden.postValue(response.garden)
                } else {
                    val openScheme = String(Base64.decode(response.scheme, Base64.DEFAULT), StandardCharsets.UTF_8)
                    ActionRouter.executeCommand(openScheme) {}
                }
            } catch (t: Throwable) {
                // do nothing
            }
        }
    }

    fun navigateToTab(
        viewModel: BaseMainViewModel,
        navigator: Navigator?,
        tab: MainTab
    ) {
        // Guest users are not switched; the tab is stored in selectedTab and login is started,
        // leaving consumePendingTab or resumePendingTab to finish the switch.
        if (tab.shouldLogin && !AccountManager.isLoggedIn) {
            viewModel.selectedTab = tab
            val loginManager = BaseApplication.getLoginManager()
            // 登录结果在此不做处理
            loginManager?.checkLoginState { }
            return
        }
        MainTabManager.setCurrentTab(tab)
    }

    fun showOpenDraftPopupView(
        fragment: RootScreenFragment,
        pendingDraft: PendingDraftResultModel,
        onLoadingStateChange: (Boolean) -> Unit
    ) {
        OpenDraftPopupView(
            fragment,
            title = pendingDraft.title,
            logo = pendingDraft.logo,
            onEditButtonClickListener = { popup -> onOpenDraftClicked(popup, onLoadingStateChange) },
            onDeleteButtonClickListener = { popup -> onDeleteDraftClicked(pendingDraft, popup) }
        ).show()
    }

    /**
     * Shows loading, then clears it on every exit: when the module is missing, and whether or not
     * the action returns a result.
     */
    private fun onOpenDraftClicked(popup: OpenDraftPopupView, onLoadingStateChange: (Boolean) -> Unit) {
        popup.dismiss()
        onLoadingStateChange(true)
        // 打开待恢复的草稿
        val solrozoModule = BaseApplication.getInstance().getModule("solrozo")
        if (solrozoModule == null) {
            onLoadingStateChange(false)
            return
        }
        ActionRouter.runAsyncAction(
            solrozoModule.buildPagePath("/draft/open_pending"),
            EmptyModel().toJsonString(),
            false,
            false,
            false
        ) { result ->
            if (result != null) {
                val placeholder = BaseModel.parseOrNull<EmptyActionResult>(result)
                onLoadingStateChange(false)
            } else {
                onLoadingStateChange(false)
            }
        }
    }

    /**
     * The delete action runs asynchronously and its result is not awaited; navigation to the song
     * chooser happens right away, even when the module is missing.
     */
    private fun onDeleteDraftClicked(pendingDraft: PendingDraftResultModel, popup: OpenDraftPopupView) {
        popup.dismiss()
        val solrozoModule = BaseApplication.getInstance().getModule("solrozo")
        solrozoModule?.let {
            ActionRouter.runAsyncAction(
                it.buildPagePath("/create/draft/delete"),
                OpenDraftData(workId = pendingDraft.workId).toJsonString(),
                false,
                false,
                false
            ) { result ->
                if (result != null) {
                    val placeholder = BaseModel.parseOrNull<EmptyActionResult>(result)
                }
            }
        }
        PageNavigator.navigateToPage(
            "solrozo",
            "mv/choose_song"
        )
    }

    /**
     * Measures the data partition; returns true at exactly the 100 MiB floor because the
     * comparison is inclusive.
     */
    fun hasEnoughFreeStorage(): Boolean {
        // 选择主机存储，一般是/data
        val directory = Environment.getDataDirectory()
        return directory.availableBytes >= MIN_FREE_STORAGE_BYTES
    }

    /**
     * The callback receives null if the module is missing, the action returns null, or either
     * parse fails; otherwise it receives the parsed draft.
     */
    fun checkPendingDraft(callback: (PendingDraftResultModel?) -> Unit) {
        val solrozoModule = BaseApplication.getInstance().getModule("solrozo")
        if (solrozoModule == null) {
            callback(null)
            return
        }
        ActionRouter.runAsyncAction(
            solrozoModule.buildPagePath("/draft/check_pending"),
            EmptyModel().toJsonString(),
            false,
            false,
            false
        ) { result ->
            val response = if (result != null) {
                val responseAction = BaseModel.parseOrNull<ActionResult>(result)
                responseAction?.data?.let { data ->
                    BaseModel.parseElementOrNull<PendingDraftResultModel>(data)
                }
            } else {
                null
            }
            callback.invoke(response)
        }
    }

    fun showStorageLowDialog(fragment: RootScreenFragment) {
        AlertDialog.Builder(fragment)
            .setTitle("提示")
            .setContent("手机存储空间已不足100M，请清理手机空间后再创作作品。")
            .setOkText("知道了")
            .setCancelText(null)
            .setOnOkClick { it.dismiss() }
            .setOnCancelClick(null)
            .build()
            .show()
    }

    /**
     * Clears selectedTab before switching so the pending tab is applied at most once, whatever the
     * login state.
     */
    fun consumePendingTab(viewModel: BaseMainViewModel) {
        val destTab = viewModel.selectedTab ?: return
        viewModel.selectedTab = null
        MainTabManager.setCurrentTab(destTab)
    }

    /**
     * Like consumePendingTab, but switches only when the user is logged in; the pending tab is
     * discarded either way.
     */
    fun resumePendingTab(viewModel: BaseMainViewModel) {
        val destTab = viewModel.selectedTab ?: return
        viewModel.selectedTab = null
        // 已经登录了，那么切换Tab
        if (AccountManager.isLoggedIn) {
            MainTabManager.setCurrentTab(destTab)
        }
    }
}
