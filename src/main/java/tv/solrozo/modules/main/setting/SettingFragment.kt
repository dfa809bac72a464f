/*
 * Builds a settings screen as a vertical list and hands each row's action to the presenter, a
 * dialog or another page. getSettingItems picks the signed-in or guest row set from AccountManager
 * at call time, and the same call rebuilds the list when a teen-mode change is refused. Size
 * results and clear-cache events arrive through the view model's LiveData fields. Those observers
 * change the cache and works rows in place by finding them by title. Logout sends a request, then
 * clears the account, resets the router and posts a LogoutEvent from its callback.
 */
package tv.solrozo.modules.main.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.AppId
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.utils.Device
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainMineSettingFragmentBinding
import tv.solrozo.modules.main.login.BindPhoneActivity
import tv.solrozo.modules.main.login.BindPhoneArguments
import tv.solrozo.modules.main.login.BindType

class SettingFragment() : NoneArgumentsScreenFragment<SettingViewModel, SettingPresenter>() {

    /**
     * Holds the binding for the view's lifetime; every later access goes through binding?, so
     * calls made with no view bound do nothing.
     */
    private val bindingHolder = ViewBindingHolder<MainMineSettingFragmentBinding>(this)
    /**
     * Used both as the row title and as the key that updateCacheButtonText searches for, so the
     * two uses must stay the same string.
     */
    private val cacheButtonTitle = "清理缓存"
    /**
     * Lookup key for updateWorksButtonText as well as the row title; only the signed-in list
     * contains this row.
     */
    private val worksButtonTitle = "清理作品"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle("设置")
        val binding = MainMineSettingFragmentBinding.inflate(inflater, container, false)
        bindingHolder.setBinding(binding)
        navigationBar.setLeftIcon(tv.solrozo.components.R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        // The adapter is attached before the observers below are registered, so the subtitle
        // updaters can find the rows they change.
        binding.settingListView.setAdapter(SettingAdapter(getSettingItems()))

        binding.settingListView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Fires after presenter.checkAndBindWeixin, started from the WeChat row, posts a value;
        // its fields feed the confirm dialog.
        viewModel.wechatCheck.observe(viewLifecycleOwner) {
            showWechatBindDialog(it.change_bind_msg, it.union_id, it.open_id)
        }
        viewModel.statusText.observe(viewLifecycleOwner) {
            updateCacheButtonText(it)
        }

        viewModel.hintText.observe(viewLifecycleOwner) {
          updateWorksButtonText(it)
        }

        // Any value on events shows the "cache deleted" dialog, whose OK ends the process.
        viewModel.events.observe(viewLifecycleOwner) {
            showCacheDeletedDialog()
        }

        // These only start the size work; the text comes back through hintText and statusText,
        // observed above.
        presenter.computeWorkSize()
        presenter.computeCacheSize()

        return binding.root
    }

    /**
     * Reads login state on each call, so a rebuild after sign-in or sign-out yields the matching
     * row set.
     */
    private fun getSettingItems(): List<SettingItemData> {
        return if (AccountManager.isLoggedIn) createLoggedInSettingItems() else createGuestSettingItems()
    }

    private fun createLoggedInSettingItems(): List<SettingItemData> {
        // The phone row falls back to a "bind phone" prompt when the stored phone is an empty
        // string.
        val accountData = AccountManager.requireAccountData()
        return listOf(
            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = "编辑个人信息", subtitle = "", onClickedListener = {
                PageNavigator.openFragmentIn(navigator, EditMyInfoFragment::class.java)
            }),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = "手机号码", subtitle = accountData.phone.ifEmpty { "绑定手机号" }, onClickedListener = {
                val intent = Intent(requireContext(), BindPhoneActivity::class.java)
                intent.putExtra("FRAGMENT_JSON_PARAM_KEY", BindPhoneArguments(BindType.Login).toJsonString())
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.main_login_navigation_enter, 0)
            }),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = "绑定微信", subtitle = "", onClickedListener = {
                presenter.checkAndBindWeixin()
            }),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = "黑名单", subtitle = "", onClickedListener = {
                PageNavigator.openFragmentIn(navigator, UserBlackListFragment::class.java)
            }),

            SeparatorSettingItemData(10f),

            SwitchSettingItemData(
                title = "个性化内容推荐",
                checked = MainModule.instance.settings.openRecommend,
                onSwitchChanged = {
                    MainModule.instance.settings.openRecommend = it
                    FlowTabDataManager.refreshTitles()
                }
            ),

            SeparatorSettingItemData(2f),

            SwitchSettingItemData(
                title = "青少年模式",
                checked = MainModule.instance.settings.adolescentMode,
                onSwitchChanged = {
                    showAdolescentPasswordPopup(it)
                }
            ),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = cacheButtonTitle, subtitle = "", onClickedListener = {
                showClearCacheDialog()
            }),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = worksButtonTitle, subtitle = "", onClickedListener = {
                showClearWorksDialog()
            }),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = "反馈和建议", subtitle = "", onClickedListener = {
                PageNavigator.openFragmentIn(navigator, FeedBackFragment::class.java)
            }),

            SeparatorSettingItemData(2f),

            if (requireContext().packageName == AppId.MainSolrozo.value) {
                // The about-row label is picked by comparing the package name with two AppId
                // values; any other package gets the last, generic label, and all three open
                // AboutFragment.
                TextButtonSettingItemData(title = "关于音画大师", subtitle = "", onClickedListener = {
                    PageNavigator.openFragmentIn(navigator, AboutFragment::class.java)
                })
            } else if (requireContext().packageName == AppId.MainAlbum.value) {
                TextButtonSettingItemData(title = "关于音画相册", subtitle = "", onClickedListener = {
                    PageNavigator.openFragmentIn(navigator, AboutFragment::class.java)
                })
            } else {
                TextButtonSettingItemData(title = "关于音画", subtitle = "", onClickedListener = {
                    PageNavigator.openFragmentIn(navigator, AboutFragment::class.java)
                })
            },

            SeparatorSettingItemData(10f),

            TextButtonSettingItemData(title = "注销账号", subtitle = "", onClickedListener = {
                PageNavigator.openFragmentIn(navigator, DeleteAccountFragment::class.java)
            }),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = "退出登录", subtitle = "", onClickedListener = {
                showLogoutDialog()
            }),

            SeparatorSettingItemData(10f),
        )
    }

    /**
     * Guests get no account rows and no works row, so updateWorksButtonText finds no match and
     * changes nothing for them.
     */
    private fun createGuestSettingItems(): List<SettingItemData> {
        return listOf(
            SeparatorSettingItemData(10f),

            SwitchSettingItemData(
                title = "个性化内容推荐",
                checked = MainModule.instance.settings.openRecommend,
                onSwitchChanged = {
                    MainModule.instance.settings.openRecommend = it
                    FlowTabDataManager.refreshTitles()
                }
            ),

            SeparatorSettingItemData(2f),

            SwitchSettingItemData(
                title = "青少年模式",
                checked = MainModule.instance.settings.adolescentMode,
                onSwitchChanged = {
                    showAdolescentPasswordPopup(it)
                }
            ),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = cacheButtonTitle, subtitle = "", onClickedListener = {
                showClearCacheDialog()
            }),

            SeparatorSettingItemData(2f),

            TextButtonSettingItemData(title = "关于音画", subtitle = "", onClickedListener = {
                PageNavigator.openFragmentIn(navigator, AboutFragment::class.java)
            }),
            )
    }

    /**
     * Needed because the refusal paths below redraw the whole list with notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showAdolescentPasswordPopup(open: Boolean) {
        // The callback gets the popup and the typed password; open is the switch's new state, and
        // the stored setting has not changed yet.
        AdolescentModelPasswordPopupView(this, { page, pwd ->
            if (open) {
                if (pwd.isEmpty()) {
                    // Empty password: restore the list so the switch shows its previous state
                    (bindingHolder.binding?.settingListView?.adapter as? SettingAdapter)?.apply {
                        // Rebuilding the list re-reads adolescentMode, so the switch goes back to
                        // the stored state. Every row is recreated, so cache and works subtitles
                        // set earlier go back to empty.
                        items = getSettingItems()
                        notifyDataSetChanged()
                    }
                } else {
                    // open is true in this branch, so 1 is sent; the password and mode are written
                    // only inside the lambda given to changeTeenMode, not here.
                    presenter.changeTeenMode(if (open) 1 else 0, pwd, {
                        MainModule.instance.settings.adolescentModePassword = pwd
                        MainModule.instance.settings.adolescentMode = true
                    })
                }
            } else {
                // Turning off is refused only when a password is stored and the typed one differs.
                // For example, stored "1234" and typed "1111" gives the toast and a rebuild. With
                // no stored password, any input, even empty, goes through.
                if (MainModule.instance.settings.adolescentModePassword.length > 0 && MainModule.instance.settings.adolescentModePassword != pwd) {
                    showToast("密码错误")
                    (bindingHolder.binding?.settingListView?.adapter as? SettingAdapter)?.apply {
                        items = getSettingItems()
                        notifyDataSetChanged()
                    }
                } else {
                    // Sends 0; the lambda clears the stored password along with the mode, so a
                    // later turn-on asks for a fresh password.
                    presenter.changeTeenMode(if (open) 1 else 0, pwd, {
                        MainModule.instance.settings.adolescentModePassword = ""
                        MainModule.instance.settings.adolescentMode = false
                    })
                }
            }


        }).show()
    }

    /**
     * Only the OK button gets a handler here; it passes the ids from wechatCheck to
     * presenter.bindWeixin.
     */
    fun showWechatBindDialog(msg: String, unionId: String, openId: String) {
        if (viewModel.wechatCheck == null) return
        AlertDialog.Builder(this).apply {
            content = msg
            okText = "确定"
            cancelText = "取消"
            onOkClick = {
                it.dismiss()
                presenter.bindWeixin(unionId, openId)
            }
        }.build().show()
    }

    /**
     * Confirming only starts presenter.clearCache; the outcome comes back through viewModel.events
     * to showCacheDeletedDialog.
     */
    private fun showClearCacheDialog() {
        AlertDialog.Builder(this).apply {
            content = "清空缓存资源文件？"
            okText = "确定"
            cancelText = "取消"
            onOkClick = {
                it.dismiss()
                presenter.clearCache()
            }
            onCancelClick = {
                it.dismiss()
            }
        }.build().show()
    }

    /**
     * Only an OK text is set; pressing it calls System.exit(0), ending the process so the next
     * launch runs without the deleted cache, as the message says.
     */
    private fun showCacheDeletedDialog() {
        AlertDialog.Builder(this).apply {
            content = "缓存资源文件删除成功，重启app生效"
            okText = "确定"
            onOkClick = {
                it.dismiss()
                System.exit(0)
            }
        }.build().show()
    }

    /**
     * Confirming starts presenter.clearWork. The works row's subtitle is not reset here and
     * changes only when hintText emits again.
     */
    private fun showClearWorksDialog() {
        AlertDialog.Builder(this).apply {
            content = "清空作品资源文件？"
            okText = "确定"
            cancelText = "取消"
            onOkClick = {
                it.dismiss()
                presenter.clearWork()
            }
            onCancelClick = {
                it.dismiss()
            }
        }.build().show()
    }

    /**
     * The loading view is shown before the request is sent, and the callback hides it on any
     * reply, with no branch on the result.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(this).apply {
            setTitle("提示")
            content = "您真的要退出登录么？"
            okText = "确定"
            cancelText = "取消"
            onOkClick = {
                it.dismiss()
                showLoading()
                val request = LogoutRequest(Device.getUdid(requireContext()))
                NetworkManager.send(request, EmptyModel::class) {
                    // The callback may arrive off the main thread, so the loading view, account
                    // state and router are changed on the UI thread. If the fragment is detached,
                    // activity is null and only the loading view is skipped.
                    activity?.runOnUiThread {
                        hideLoading()
                    }
                    // Posted to the main looper directly rather than via activity, so the account
                    // is cleared and the router rebuilt even if the fragment has already detached.
                    Handler(Looper.getMainLooper()).post {
                        AccountManager.logout()
                        BaseApplication.instance.initRouter()
                    }
                    // Posted at once from the callback's own thread, not inside the Runnable
                    // above, so subscribers are not ordered after AccountManager.logout.
                    EventBus.getDefault().post(LogoutEvent())
                }
            }
            onCancelClick = {
                it.dismiss()
            }
        }.build().show()
    }

    /**
     * Scans the adapter's items for the first text row whose title equals cacheButtonTitle. If the
     * binding is gone, the adapter is another type, or no row matches, nothing happens.
     */
    private fun updateCacheButtonText(text: String) {
        bindingHolder.binding?.settingListView?.adapter?.let { adapter ->
            (adapter as? SettingAdapter)?.items?.forEachIndexed { index, item ->
                if (item is TextButtonSettingItemData && item.title == cacheButtonTitle) {
                    // The item object is changed in place, so the adapter's list sees the new
                    // subtitle without replacing the list; notifyItemChanged then redraws that one
                    // row.
                    item.subtitle = text
                    adapter.notifyItemChanged(index)
                    // forEachIndexed and let are inline, so this return leaves
                    // updateCacheButtonText itself and stops at the first match.
                    return
                }
            }
        }
    }

    /**
     * Same scan as updateCacheButtonText, keyed on worksButtonTitle; it does nothing on the guest
     * list, which has no works row.
     */
    private fun updateWorksButtonText(text: String) {
        bindingHolder.binding?.settingListView?.adapter?.let { adapter ->
            (adapter as? SettingAdapter)?.items?.forEachIndexed { index, item ->
                if (item is TextButtonSettingItemData && item.title == worksButtonTitle) {
                    item.subtitle = text
                    adapter.notifyItemChanged(index)
                    // A non-local return through the inline calls, ending the function after the
                    // first matching row.
                    return
                }
            }
        }
    }
}

/**
 * Public top-level constants that give each row kind its own integer; the three values must stay
 * distinct.
 */
const val TYPE_TEXT_BUTTON = 1
const val TYPE_HEADER = 2

//带开关的条目类型
const val TYPE_SWITCH = 3
